/*
 * Parcelable payment step of a checkout save: a redirect target, an optional payment URL and a
 * payment category. Each enum carries the wire string it is matched against when parsed.
 */
package app.checkout5

import android.os.Parcelable
import app.data2.UrlString
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutSavePayment(
    val redirect: Redirect?,
    val paymentUrl: UrlString?,
    val category: PaymentCategory?
): Parcelable {

    @Parcelize
    enum class Redirect(val value: String): Parcelable {
        THANK_YOU("thankYou"),
        PAYMENT("payment"),

        ;

        companion object
    }

    @Parcelize
    enum class PaymentCategory(val value: String): Parcelable {
        IFRAME("iframe"),

        ;

        companion object {
            /**
             * Exact, case-sensitive match; any unlisted string gives null.
             */
            fun fromValue(value: String): PaymentCategory? {
                return entries
                    .firstOrNull { it.value == value }
            }
        }
    }
}
