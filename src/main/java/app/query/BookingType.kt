/*
 * Lists the three ways an offer is booked, parcelable between Android components.
 */
package app.query

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BookingType : Parcelable {
    ONSITE_INQUIRY,
    ONSITE_BOOKING,
    OFFSITE_CLICKOUT,
}
