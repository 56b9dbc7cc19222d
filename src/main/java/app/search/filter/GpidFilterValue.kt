/*
 * Carries a raw id string as the single-valued "gpid" search parameter; that string is both the
 * exposed value and the whole parcel payload.
 */
package app.search.filter

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DefaultOptions

class GpidFilterValue(private val id: String) : SearchParameterBase() {
    override fun describeContents() = 0

    override val descriptor: SearchParameterDescriptor
        get() = Companion.createDescriptor()

    override val value: String
        get() = id

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(id)

    companion object {
        fun createDescriptor() =
            SearchParameterDescriptor("gpid", SearchParameterType.SINGLE, DefaultOptions)

        @JvmField
        val CREATOR = object : Parcelable.Creator<GpidFilterValue> {
            // The !! makes a parcel holding a null string at this position throw
            // NullPointerException instead of producing an instance with a null id.
            override fun createFromParcel(parcel: Parcel) = GpidFilterValue(parcel.readString()!!)
            override fun newArray(size: Int): Array<GpidFilterValue?> = arrayOfNulls(size)
        }
    }
}
