/*
 * Holds whether an offer is available, its arrival date and its stay length in days. It parcels
 * them in that order: availability as the int 0 or 1, the date through its own writeToParcel and
 * CREATOR, then the duration as a long.
 */
package app.offer.model

import android.os.Parcel
import android.os.Parcelable
import app.data2.CalendarDate

data class OfferAvailabilityAggregate(
    val available: Boolean,
    val arrivalDate: CalendarDate,
    val durationInDays: Long,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        when (available) {
            false -> writeInt(0)
            true -> writeInt(1)
        }
        arrivalDate.writeToParcel(this, flags)
        writeLong(durationInDays)
    }

    override fun describeContents() = 0

    class AvailabilityAggregateCreator : Parcelable.Creator<OfferAvailabilityAggregate> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Only 0 maps to false; any other int reads as true.
            val available = when (readInt()) {
                0 -> false
                else -> true
            }
            val arrivalDate = CalendarDate.CREATOR.createFromParcel(this)
            val durationInDays = readLong()
            OfferAvailabilityAggregate(available, arrivalDate, durationInDays)
        }

        override fun newArray(size: Int) = Array<OfferAvailabilityAggregate?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferAvailabilityAggregate> = AvailabilityAggregateCreator()
    }
}
