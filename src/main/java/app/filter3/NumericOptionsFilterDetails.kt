/*
 * Describes a filter whose chosen value is one integer out of a list of labelled options, along
 * with a default and the search parameters it expects. The init check ties both values to that
 * list. writeToParcel writes the fields in a fixed order, and the creator reads them back in
 * exactly that order. Any change to one side must therefore be mirrored in the other.
 */
package app.filter3

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameters

data class NumericOptionsFilterDetails(
    val label: String,
    val activeOptionValue: Int,
    val defaultOptionValue: Int,
    val availableOptions: List<NumericOption>,
    override val name: String,
    override val isActive: Boolean,
    val expectedSearchParameters: SearchParameters
): FilterDetails2, Parcelable {
    /**
     * The check runs on every construction, including copy and createFromParcel. Example: with
     * option values 1, 2 and 3, an active value of 4 throws IllegalArgumentException. An empty
     * option list always fails.
     */
    init {
        // Both the active and the default value must be one of the available options.
        require(
            availableOptions.any { it.value == activeOptionValue } &&
            availableOptions.any { it.value == defaultOptionValue }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(activeOptionValue)
        out.writeInt(defaultOptionValue)
        // The count goes first so the reader knows how many options follow.
        out.writeInt(availableOptions.size)
        availableOptions.forEach { it.writeToParcel(out, flags) }
        out.writeString(name)
        // The flag is stored as 1 or 0 and read back as true for any non-zero int.
        out.writeInt(if (isActive) 1 else 0)
        out.writeParcelable(expectedSearchParameters, flags)
    }

    companion object {
        @JvmField
        val CREATOR = NumericOptionsFilterCreator()
    }

    class NumericOptionsFilterCreator : Parcelable.Creator<NumericOptionsFilterDetails> {
        override fun createFromParcel(parcel: Parcel): NumericOptionsFilterDetails {
            val label = parcel.readString()!!
            val activeOptionValue = parcel.readInt()
            val defaultOptionValue = parcel.readInt()
            val availableOptionsSize = parcel.readInt()
            // Exactly the written count of options is read, in their original order.
            val availableOptions = (0 until availableOptionsSize).map { NumericOption.CREATOR.createFromParcel(parcel) }
            val name = parcel.readString()!!
            val isActive = parcel.readInt() != 0
            // The class loader of this class is passed so the nested parcelable can be rebuilt,
            // and the !! throws if a null was read.
            val expectedSearchParameters = parcel.readParcelable<SearchParameters>(NumericOptionsFilterDetails::class.java.classLoader)!!
            return NumericOptionsFilterDetails(
                label = label,
                activeOptionValue = activeOptionValue,
                defaultOptionValue = defaultOptionValue,
                availableOptions = availableOptions,
                name = name,
                isActive = isActive,
                expectedSearchParameters = expectedSearchParameters,
            )
        }

        override fun newArray(size: Int): Array<NumericOptionsFilterDetails?> {
            return arrayOfNulls(size)
        }
    }
}

/** The numeric options filter (adults, children, bedrooms, distances...) of the filter list. */
typealias NumericOptionsFilter = NumericOptionsFilterDetails
