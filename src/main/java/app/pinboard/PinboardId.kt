/*
 * Wraps a pinboard id string as a parcelable, single-valued search parameter. writeToParcel writes
 * only the id string. PinboardIdCreator, exposed as CREATOR for Android, reads that string back to
 * rebuild the object. The descriptor names the parameter "pinboardId", with SINGLE type and
 * DefaultOptions.
 */
package app.pinboard

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DefaultOptions

class PinboardId(private val id: String) : SearchParameterBase() {

    override val value: String
        get() = id

    /**
     * A new descriptor object is built on every access.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PinboardId> = PinboardIdCreator()

        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor("pinboardId", SearchParameterType.SINGLE, DefaultOptions)
        }
    }

    class PinboardIdCreator : Parcelable.Creator<PinboardId> {

        override fun createFromParcel(parcel: Parcel): PinboardId {
            // Expects the string written by writeToParcel. A null read fails at the !! with
            // NullPointerException.
            return PinboardId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PinboardId?> {
            return arrayOfNulls(size)
        }
    }
}
