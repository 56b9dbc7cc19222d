/*
 * Holds one meta rating (id, numeric value, label) and moves it through an Android Parcel, writing
 * and reading the three fields in one fixed order.
 */
package network

import android.os.Parcel
import android.os.Parcelable

data class MetaRating(
    val id: String,
    val value: Float,
    val ratingLabel: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeFloat(value)
            writeString(ratingLabel)
        }
    }

    class MetaRatingCreator : Parcelable.Creator<MetaRating> {
        /**
         * Reads the fields in the order writeToParcel wrote them. A null string in either slot
         * makes the non-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): MetaRating {
            return MetaRating(
                id = parcel.readString()!!,
                value = parcel.readFloat(),
                ratingLabel = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MetaRating?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MetaRating> = MetaRatingCreator()
    }
}
