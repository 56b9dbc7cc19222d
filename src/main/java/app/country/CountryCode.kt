/*
 * Wraps a country code string as a search parameter that can be passed between Android components
 * as a Parcelable. writeToParcel stores the code as the parcel's only field, and CREATOR reads it
 * back to rebuild the object. The descriptor is built afresh on each read of the property.
 */
package app.country

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DefaultOptions

class CountryCode(private val code: String) : SearchParameterBase() {
    override val value: String get() = code

    override val descriptor: SearchParameterDescriptor get() = createDescriptor()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryCode> = object : Parcelable.Creator<CountryCode> {
            // Throws NullPointerException if the parcel holds a null string at this position.
            override fun createFromParcel(parcel: Parcel): CountryCode = CountryCode(parcel.readString()!!)

            override fun newArray(size: Int): Array<CountryCode?> = arrayOfNulls(size)
        }

        fun createDescriptor(): SearchParameterDescriptor =
            SearchParameterDescriptor("country", SearchParameterType.SINGLE, DefaultOptions)
    }
}
