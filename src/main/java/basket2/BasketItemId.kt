/*
 * Wraps a single basket item id string as a search parameter that can travel in a Parcel,
 * described as part of the basketItemIds unique collection.
 */
package basket2

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DefaultOptions

class BasketItemId(private val id: String) : SearchParameterBase() {

    override val value get() = id

    /**
     * A new descriptor is built on each read.
     */
    override val descriptor get() = createDescriptor()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    override fun describeContents() = 0

    companion object {

        fun createDescriptor() = SearchParameterDescriptor("basketItemIds", SearchParameterType.UNIQUE_COLLECTION, DefaultOptions)

        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketItemId> {
            override fun newArray(size: Int): Array<BasketItemId?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): BasketItemId {
                // Reads back the one string that writeToParcel wrote; a null string fails here
                // with a NullPointerException.
                return BasketItemId(source.readString()!!)
            }
        }

    }

}
