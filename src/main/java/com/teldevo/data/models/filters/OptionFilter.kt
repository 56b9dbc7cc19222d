/*
 * Models one named search filter that has a single selected integer value, and hands that value to
 * the search layer as one name/value pair. It also carries the filter between Android components
 * as a Parcel. The factory methods in the companion set the name from a SearchParamsKey and always
 * leave the options empty. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, because the Parcel stores only values and no keys.
 */
package com.teldevo.data.models.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.common.collect.Lists
import com.teldevo.data.models.SearchParamsKey
import com.teldevo.search.filter.FilterOutput
import com.teldevo.search.filter.OutputProvider

data class OptionFilter(
    val name: String,
    val active: Boolean,
    val activeValue: Int,
    val options: List<Option>,
    val activeLabel: String? = null,
    val label: String? = null
) : OutputProvider, Parcelable {

    /**
     * Returns active unchanged, as a Java-style "is" getter for callers that use that form.
     */
    val isActive: Boolean
        get() = active

    /**
     * Always returns exactly one pair, whether or not the filter is active. The value is
     * activeValue as a decimal string, so activeValue 3 gives name paired with "3". The options
     * are not included.
     */
    override fun getOutput(): List<FilterOutput> {
        return Lists.newArrayList(
            FilterOutput(
                name,
                activeValue.toString()
            )
        )
    }

    override fun describeContents(): Int = 0

    /**
     * An explicit override replaces the generated data-class string, so super gives Any's default
     * class@hash form when no activeLabel is set.
     */
    override fun toString(): String = if (activeLabel != null) activeLabel else super.toString()

    /**
     * The Boolean is written as 1 or 0. The options are written as a count followed by each
     * option's own parcel data, which the reader rebuilds with List(count).
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(if (active) 1 else 0)
        out.writeInt(activeValue)
        out.writeInt(options.size)
        options.forEach { it.writeToParcel(out, flags) }
        out.writeString(activeLabel)
        out.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionFilter> = object : Parcelable.Creator<OptionFilter> {
            // Reads fields in the exact order writeToParcel wrote them. A nonzero int becomes
            // true, and a null name makes the !! throw.
            override fun createFromParcel(parcel: Parcel): OptionFilter {
                return OptionFilter(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    List(parcel.readInt()) { Option.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OptionFilter?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Both adults overloads leave label null and options empty; this one also leaves
         * activeLabel null.
         */
        @JvmStatic
        fun adults(active: Boolean, activeValue: Int): OptionFilter {
            return OptionFilter(SearchParamsKey.ADULTS.value, active, activeValue, emptyList())
        }

        @JvmStatic
        fun adults(
            active: Boolean,
            activeValue: Int,
            activeLabel: String?
        ): OptionFilter {
            return OptionFilter(
                SearchParamsKey.ADULTS.value,
                active,
                activeValue,
                emptyList(),
                activeLabel
            )
        }

        /**
         * Like the other labelled factories, this differs only in which SearchParamsKey value
         * becomes the filter name.
         */
        @JvmStatic
        fun bathrooms(
            active: Boolean,
            activeValue: Int,
            activeLabel: String?
        ): OptionFilter {
            return OptionFilter(
                SearchParamsKey.BATHROOMS.value,
                active,
                activeValue,
                emptyList(),
                activeLabel
            )
        }

        @JvmStatic
        fun bedrooms(active: Boolean, activeValue: Int): OptionFilter {
            return OptionFilter(SearchParamsKey.BEDROOMS.value, active, activeValue, emptyList())
        }

        @JvmStatic
        fun bedrooms(
            active: Boolean,
            activeValue: Int,
            activeLabel: String?
        ): OptionFilter {
            return OptionFilter(
                SearchParamsKey.BEDROOMS.value,
                active,
                activeValue,
                emptyList(),
                activeLabel
            )
        }

        @JvmStatic
        fun children(
            active: Boolean,
            activeValue: Int,
            activeLabel: String?
        ): OptionFilter {
            return OptionFilter(
                SearchParamsKey.CHILDREN.value,
                active,
                activeValue,
                emptyList(),
                activeLabel
            )
        }

        @JvmStatic
        fun pets(
            active: Boolean,
            activeValue: Int,
            activeLabel: String?
        ): OptionFilter {
            return OptionFilter(
                SearchParamsKey.PETS.value,
                active,
                activeValue,
                emptyList(),
                activeLabel
            )
        }
    }
}
