/*
 * Holds aggregate rating statistics and carries them through an Android Parcel. The init block
 * requires value and scale to appear together. writeToParcel puts a 0/1 marker before each
 * optional float. StatisticsCreator reads the markers and values back in the same order and builds
 * the object through the constructor, so the pairing rule is checked again on read.
 */
package network

import android.os.Parcel
import android.os.Parcelable

data class Statistics(
    val ratingsCount: Int,
    val ratingsValue: Float?,
    val ratingsScale: Float?,
    val ratingsLabel: String?,
    val reviewsCount: Int,
) : Parcelable {

    // Value and scale are either both present or both absent.
    init {
        // Together the two checks reject a value without a scale and a scale without a value.
        // Either case throws IllegalArgumentException.
        require(ratingsValue != null || ratingsScale == null) { "Failed requirement." }
        require(ratingsValue == null || ratingsScale != null) { "Failed requirement." }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(ratingsCount)
            if (ratingsValue != null) {
                writeInt(1)
                writeFloat(ratingsValue)
            } else {
                writeInt(0)
            }
            if (ratingsScale != null) {
                writeInt(1)
                writeFloat(ratingsScale)
            } else {
                writeInt(0)
            }
            // The label needs no marker because writeString encodes null itself.
            writeString(ratingsLabel)
            writeInt(reviewsCount)
        }
    }

    class StatisticsCreator : Parcelable.Creator<Statistics> {
        override fun createFromParcel(parcel: Parcel): Statistics {
            return with(parcel) {
                Statistics(
                    ratingsCount = readInt(),
                    ratingsValue = if (readInt() != 0) readFloat() else null,
                    ratingsScale = if (readInt() != 0) readFloat() else null,
                    ratingsLabel = readString(),
                    reviewsCount = readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<Statistics?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Statistics> = StatisticsCreator()
    }

}
