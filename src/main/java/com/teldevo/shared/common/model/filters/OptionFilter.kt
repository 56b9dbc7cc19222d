/*
 * Represents a named numeric filter that emits one search parameter from its active value and can
 * be parcelled. The companion factories take the parameter name from SearchParamsKey and leave the
 * options empty. writeToParcel and CREATOR share one field order: name, active flag, active value,
 * option count, each option, activeLabel, then label. The two must be kept aligned.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.search.SearchParamsKey

data class OptionFilter(
    val name: String,
    val active: Boolean,
    val activeValue: Int,
    val options: List<Option>,
    val activeLabel: String? = null,
    val label: String? = null,
) : Filter, Parcelable {
    /**
     * Read-only alias of active, used when writing the parcel.
     */
    val isActive: Boolean
        get() = active

    /**
     * Ignores both the active flag and the options. For example, bedrooms(true, 3) outputs one
     * entry pairing the bedrooms key with "3".
     */
    override val output: List<FilterOutput>
        get() = listOf(FilterOutput(name, activeValue.toString()))

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionFilter> = object : Parcelable.Creator<OptionFilter> {
            override fun newArray(size: Int): Array<OptionFilter?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): OptionFilter {
                val name = source.readString()!!
                val active = source.readInt() != 0
                val activeValue = source.readInt()
                // The count written before the options tells how many Option records follow. For
                // example, a count of 2 means two int-and-string pairs are read before
                // activeLabel.
                val optionsSize = source.readInt()
                val options = ArrayList<Option>(optionsSize)
                repeat(optionsSize) {
                    options.add(Option.CREATOR.createFromParcel(source))
                }
                // activeLabel and label are read inside this call. Named arguments run in the
                // order written, so activeLabel is taken first, which matches the write order.
                return OptionFilter(
                    name = name,
                    active = active,
                    activeValue = activeValue,
                    options = options,
                    activeLabel = source.readString(),
                    label = source.readString(),
                )
            }
        }

        // These factories set the parameter name from SearchParamsKey and use an empty options
        // list, and label stays null.
        @JvmStatic
        fun adults(active: Boolean, activeValue: Int, activeLabel: String?): OptionFilter {
            return OptionFilter(
                name = SearchParamsKey.ADULTS.value,
                active = active,
                activeValue = activeValue,
                options = emptyList(),
                activeLabel = activeLabel
            )
        }

        @JvmStatic
        fun bedrooms(active: Boolean, activeValue: Int, activeLabel: String?): OptionFilter {
            return OptionFilter(
                name = SearchParamsKey.BEDROOMS.value,
                active = active,
                activeValue = activeValue,
                options = emptyList(),
                activeLabel = activeLabel
            )
        }

        // The overloads without activeLabel leave it null, so toString falls back to the inherited
        // form.
        @JvmStatic
        fun adults(active: Boolean, activeValue: Int): OptionFilter {
            return OptionFilter(
                name = SearchParamsKey.ADULTS.value,
                active = active,
                activeValue = activeValue,
                options = emptyList()
            )
        }

        @JvmStatic
        fun bedrooms(active: Boolean, activeValue: Int): OptionFilter {
            return OptionFilter(
                name = SearchParamsKey.BEDROOMS.value,
                active = active,
                activeValue = activeValue,
                options = emptyList()
            )
        }

        @JvmStatic
        fun bathrooms(active: Boolean, activeValue: Int, activeLabel: String?): OptionFilter {
            return OptionFilter(
                name = SearchParamsKey.BATHROOMS.value,
                active = active,
                activeValue = activeValue,
                options = emptyList(),
                activeLabel = activeLabel
            )
        }

        @JvmStatic
        fun children(active: Boolean, activeValue: Int, activeLabel: String?): OptionFilter {
            return OptionFilter(
                name = SearchParamsKey.CHILDREN.value,
                active = active,
                activeValue = activeValue,
                options = emptyList(),
                activeLabel = activeLabel
            )
        }

        @JvmStatic
        fun pets(active: Boolean, activeValue: Int, activeLabel: String?): OptionFilter {
            return OptionFilter(
                name = SearchParamsKey.PETS.value,
                active = active,
                activeValue = activeValue,
                options = emptyList(),
                activeLabel = activeLabel
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prefers the active label. When it is null, the inherited Any toString is used, not the
     * data-class listing of fields.
     */
    override fun toString(): String {
        return activeLabel ?: super.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(activeValue)
        // Options are written inline after their count, each one through Option.writeToParcel.
        dest.writeInt(options.size)
        options.forEach { option ->
            option.writeToParcel(dest, flags)
        }
        dest.writeString(activeLabel)
        dest.writeString(label)
    }
}
