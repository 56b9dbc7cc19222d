/*
 * Holds a parsed ratings filter and carries it through a Parcel. The init block enforces that both
 * the active value and the default value appear among the options, so instances recreated from a
 * Parcel must satisfy the same rule. The Parcel layout is: label, active value, default value,
 * option count, the fields of each option, name, and isActive as 0 or 1.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import app.filter3.FilterDetails2

data class RatingsFilterDetails(
    val label: String,
    val activeOptionValue: Int,
    val defaultOptionValue: Int,
    val availableRatingOptions: List<RatingOption>,
    override val name: String,
    override val isActive: Boolean,
) : FilterDetails2, Parcelable {

    init {
        // require throws IllegalArgumentException when either value is missing. This applies
        // equally to direct construction and to createFromParcel.
        require(
            availableRatingOptions.any { it.value == activeOptionValue } &&
                availableRatingOptions.any { it.value == defaultOptionValue }
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(activeOptionValue)
        out.writeInt(defaultOptionValue)
        // The count prefix tells the reader how many options follow. For example, three options
        // are written as 3 followed by three label/rating/value triples.
        out.writeInt(availableRatingOptions.size)
        for (ratingOption in availableRatingOptions) {
            // Options are written inline with no per-item marker, so the reader decodes each one
            // directly through RatingOption.CREATOR.
            ratingOption.writeToParcel(out, flags)
        }
        out.writeString(name)
        out.writeInt(
            if (isActive) 1 else 0
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingsFilterDetails> = RatingsFilterDetailsCreator()
    }

    class RatingsFilterDetailsCreator : Parcelable.Creator<RatingsFilterDetails> {

        override fun createFromParcel(parcel: Parcel): RatingsFilterDetails {
            val label = parcel.readString()!!
            val activeOptionValue = parcel.readInt()
            val defaultOptionValue = parcel.readInt()
            val availableRatingOptions = mutableListOf<RatingOption>()
            // parcel.readInt() runs once, when the range is built, so the count is consumed before
            // the loop reads any option.
            for (i in 0 until parcel.readInt()) {
                availableRatingOptions.add(RatingOption.CREATOR.createFromParcel(parcel))
            }
            val name = parcel.readString()!!
            // Any nonzero value reads as true, which mirrors the 1 or 0 written for isActive.
            val active = parcel.readInt() != 0

            return RatingsFilterDetails(
                label,
                activeOptionValue,
                defaultOptionValue,
                availableRatingOptions,
                name,
                active
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RatingsFilterDetails>(size)
    }
}
