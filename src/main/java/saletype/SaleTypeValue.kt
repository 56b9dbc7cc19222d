/*
 * Wraps one sale type string as a search parameter that can be put into a Parcel. Its descriptor
 * names the parameter saleType, types it as UNIQUE_COLLECTION and validates it with
 * DefaultOptions.
 */
package saletype

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DefaultOptions

class SaleTypeValue(override val value: String) : SearchParameterBase() {
    /**
     * A new descriptor is built on each read rather than cached. The companion's createDescriptor
     * also gives the same descriptor without needing an instance.
     */
    override val descriptor: SearchParameterDescriptor get() {
        return createDescriptor()
    }

    override fun describeContents() = 0

    /**
     * Only value goes into the parcel, because the descriptor is rebuilt after reading instead of
     * being stored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleTypeValue> = SaleTypeValueCreator()

        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor(
                    name = "saleType",
                    type = SearchParameterType.UNIQUE_COLLECTION,
                    validator = DefaultOptions
            )
        }
    }

    class SaleTypeValueCreator : Parcelable.Creator<SaleTypeValue> {
        override fun createFromParcel(source: Parcel): SaleTypeValue {
            val value = source.readString()

            // Throws a NullPointerException if the parcel held a null string.
            return SaleTypeValue(value!!)
        }

        override fun newArray(size: Int): Array<SaleTypeValue?> {
            return arrayOfNulls(size)
        }
    }
}
