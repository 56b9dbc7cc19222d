/*
 * Voucher states, each paired with the exact string that voucherStatus() compares against, so
 * changing a string changes which JSON values parse.
 */
package app.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class VoucherStatus(
    val value: String
) : Parcelable {

    READY_FOR_REDEMPTION("readyForRedemption"),
    WAITING_FOR_PAYMENT("waitingForPayment"),
    PAID("paid"),
    BOOKING_CANCELLED("bookingCancelled"),
    PAYMENT_FAILED("paymentFailed"),
    EXPIRED("expired"),
    ;
}
