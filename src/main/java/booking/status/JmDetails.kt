/*
 * A Parcelable, immutable result that holds optional price, booking, payment and terms sections,
 * plus a completed flag.
 */
package booking.status

import android.os.Parcelable
import app.booking.details.BookingDetails2
import app.payment.PaymentDetails
import app.pricing.PriceDetails2
import app.terms.JmTerms
import kotlinx.parcelize.Parcelize

@Parcelize
data class JmDetails(
    val price: PriceDetails2?,
    val booking: BookingDetails2?,
    val payment: PaymentDetails?,
    val terms: JmTerms?,
    val completed: Boolean,
) : Parcelable
