/*
 * Carries a booking's cancellation terms and writes them by hand to a Parcel. The init check needs
 * at least one of a free-until date, a non-empty timeframe list or policy details, so building an
 * all-empty instance throws IllegalArgumentException. The writer and the creator share one layout:
 * a presence flag plus the date, a count plus the timeframes, then the parcelable details.
 */
package app.booking.details

import android.os.Parcel
import android.os.Parcelable
import app.data2.CalendarDate
import legal.policy.PolicyContent

data class CancellationDetails(
    val freeUntil: CalendarDate?,
    val timeframes: List<CancellationTimeFrame>,
    val details: PolicyContent?
) : Parcelable {

    init {
        require(freeUntil != null || timeframes.isNotEmpty() || details != null)
    }

    override fun toString(): String =
        "JmBookingCancellationDetails(freeUntil=$freeUntil, timeframes=$timeframes, details=$details)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (freeUntil == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            freeUntil.writeToParcel(dest, flags)
        }
        // The count tells createFromParcel how many entries to build; a size of 2 reads two
        // timeframes in a row.
        dest.writeInt(timeframes.size)
        timeframes.forEach { it.writeToParcel(dest, flags) }
        dest.writeParcelable(details, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancellationDetails> = CancellationDetailsCreator()
    }

    private class CancellationDetailsCreator : Parcelable.Creator<CancellationDetails> {

        override fun createFromParcel(source: Parcel): CancellationDetails {
            val freeUntil =
                if (source.readInt() == 0) null
                else CalendarDate.CREATOR.createFromParcel(source)
            val size = source.readInt()
            val timeframes = List(size) { CancellationTimeFrame.CREATOR.createFromParcel(source) }
            val details =
                source.readParcelable<PolicyContent>(CancellationDetails::class.java.classLoader)
            return CancellationDetails(freeUntil, timeframes, details)
        }

        override fun newArray(size: Int): Array<CancellationDetails?> {
            return arrayOfNulls(size)
        }
    }

}
