/*
 * Models filter entries as Parcelable values: either a whole filter element, or a single option
 * under a parent element. Each subclass writes its fields to a Parcel, and its CREATOR reads them
 * back in the same order, so the two must always change together. Both subclasses expose isEnabled
 * and a displayName built from the wrapped FilterDetails2 name.
 */
package app.filter2

import android.os.Parcel
import android.os.Parcelable
import app.filter3.FilterDetails2

/**
 * Sealed, so a when over FilterItem needs only the FilterElement and FilterOption cases to be
 * exhaustive.
 */
sealed class FilterItem(private val enabled: Boolean) : Parcelable {

    abstract val isEnabled: Boolean
    abstract val displayName: String

    data class FilterElement(
        val filterDetailsElement: FilterDetails2,
        override val isEnabled: Boolean
    ) : FilterItem(isEnabled) {

        override val displayName: String
            get() = filterDetailsElement.name

        override fun describeContents(): Int = 0

        /**
         * Writes the parcelable first, then an int where 1 means enabled; createFromParcel reads
         * them in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeParcelable(filterDetailsElement, flags)
            writeInt(if (isEnabled) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<FilterElement> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The !! throws if the parcel holds no element, so a rebuilt FilterElement never
                // has a null filterDetailsElement.
                FilterElement(
                    filterDetailsElement = readParcelable(FilterElement::class.java.classLoader)!!,
                    isEnabled = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FilterElement?> = arrayOfNulls(size)
        }
    }

    data class FilterOption(
        val parentElement: FilterDetails2,
        val label: String,
        val name: String,
        override val isEnabled: Boolean
    ) : FilterItem(isEnabled) {

        /**
         * Joins the parent and option names with a dot, e.g. parent "price" and option "low" give
         * "price.low".
         */
        override val displayName: String
            get() = "${parentElement.name}.${name}"

        override fun describeContents(): Int = 0

        /**
         * Writes parcelable, label, name, then the enabled flag; since label and name are both
         * strings, reading them in another order would silently swap them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeParcelable(parentElement, flags)
            writeString(label)
            writeString(name)
            writeInt(if (isEnabled) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<FilterOption> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                FilterOption(
                    parentElement = readParcelable(FilterOption::class.java.classLoader)!!,
                    label = readString()!!,
                    name = readString()!!,
                    isEnabled = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FilterOption?> = arrayOfNulls(size)
        }
    }

}
