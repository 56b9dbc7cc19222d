/*
 * Holds six optional millisecond TTLs and writes each to a Parcel as a presence flag, followed by
 * the value only when it is present.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable

data class LoaderOfferConfigTtl(
    val searchDetailsTtlInMs: Long?,
    val offerDetailsTtlInMs: Long?,
    val jmDetailsTtlInMs: Long?,
    val guestsTtlInMs: Long?,
    val reviewsTtlInMs: Long?,
    val unitsTtlInMs: Long?
) : Parcelable {

    /**
     * For example, (5000, null, null, null, null, 200) is written as 1, 5000, 0, 0, 0, 0, 1, 200.
     * The field order here must match the reader's argument order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (searchDetailsTtlInMs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(searchDetailsTtlInMs)
        }

        if (offerDetailsTtlInMs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(offerDetailsTtlInMs)
        }

        if (jmDetailsTtlInMs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(jmDetailsTtlInMs)
        }

        if (guestsTtlInMs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(guestsTtlInMs)
        }

        if (reviewsTtlInMs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(reviewsTtlInMs)
        }

        if (unitsTtlInMs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(unitsTtlInMs)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class OfferConfigTtlCreator : Parcelable.Creator<LoaderOfferConfigTtl> {

        /**
         * Kotlin evaluates arguments left to right, so each flag is read before its own long. Any
         * nonzero flag counts as present.
         */
        override fun createFromParcel(parcel: Parcel): LoaderOfferConfigTtl {
            return LoaderOfferConfigTtl(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<LoaderOfferConfigTtl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoaderOfferConfigTtl> = OfferConfigTtlCreator()
    }
}
