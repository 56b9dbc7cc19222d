/*
 * Holds one selectable rating choice (a display label, a float rating and an integer value) and
 * carries it through an Android Parcel. The fields are written and read back in the same order.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable

data class RatingOption(
    val label: String,
    val rating: Float,
    val value: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order label, rating, value must match createFromParcel, because a Parcel is read
        // back strictly in sequence.
        out.writeString(label)
        out.writeFloat(rating)
        out.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingOption> = RatingOptionCreator()
    }

    class RatingOptionCreator : Parcelable.Creator<RatingOption> {
        override fun createFromParcel(parcel: Parcel): RatingOption {
            return RatingOption(
                label = parcel.readString()!!,
                rating = parcel.readFloat(),
                value = parcel.readInt(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RatingOption>(size)
    }
}
