/*
 * Holds a sort filter's label, its active and default option values, and its option list, and
 * moves them through Android parcels. The constructor rejects any state whose active or default
 * value is not among the options. Because createFromParcel rebuilds through that constructor, the
 * check runs again on the receiving side. writeToParcel and createFromParcel must keep the same
 * field order, or the reader will take fields from the wrong positions.
 */
package app.filter.sort

import android.os.Parcel
import android.os.Parcelable
import app.filter3.FilterDetails2

/**
 * @param availableSortTypeOptions Includes the options [activeOptionValue] and [defaultOptionValue] as well
 */
data class SortTypesFilterDetails(
        val label: String,
        val activeOptionValue: String,
        val defaultOptionValue: String,
        val availableSortTypeOptions: List<SortTypeOption>,
        override val name: String,
        override val isActive: Boolean
) : FilterDetails2 {

    init {
        // require throws IllegalArgumentException when no option carries the value, for example an
        // active value of "price" with only a "default" option in the list.
        require(availableSortTypeOptions.any { it.value == activeOptionValue })
        require(availableSortTypeOptions.any { it.value == defaultOptionValue })
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.run {
            writeString(label)
            writeString(activeOptionValue)
            writeString(defaultOptionValue)

            availableSortTypeOptions.run {
                // The count goes first so the reader knows how many options to read back with
                // repeat.
                writeInt(size)
                forEach { it.writeToParcel(out, flags) }
            }

            writeString(name)
            // The flag travels as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isActive) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortTypesFilterDetails> = SortTypesFilterDetailsCreator()
    }

    class SortTypesFilterDetailsCreator : Parcelable.Creator<SortTypesFilterDetails> {

        override fun createFromParcel(parcel: Parcel): SortTypesFilterDetails {
            parcel.run {

                val label = readString()!!
                val activeOptionValue = readString()!!
                val defaultOptionValue = readString()!!

                val availableOptions = mutableListOf<SortTypeOption>().apply {
                    repeat(readInt()) {
                        add(SortTypeOption.CREATOR.createFromParcel(parcel))
                    }
                }

                val name = readString()!!
                val isActive = readInt() != 0

                return SortTypesFilterDetails(label,
                        activeOptionValue,
                        defaultOptionValue,
                        availableOptions,
                        name,
                        isActive
                )
            }
        }

        override fun newArray(size: Int): Array<SortTypesFilterDetails?> {
            return arrayOfNulls(size)
        }

    }
}
