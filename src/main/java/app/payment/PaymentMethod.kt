/*
 * Maps free-form option names onto a known payment method, with OTHER as the fallback for null or
 * unmatched names.
 */
package app.payment

import java.util.Locale

enum class PaymentMethod(val value: String) {
    APPLE_PAY("ApplePay"),
    GOOGLE_PAY("GooglePay"),
    OTHER("Other");

    companion object {
        fun findByName(name: String?): PaymentMethod {
            if (name != null) {
                // matches when the name contains a method's value, ignoring case
                val lowerCaseName = name.lowercase(Locale.ROOT)
                // Checks constants in declaration order, so APPLE_PAY wins if a name holds both
                // values; for example, "googlepay_v2" gives GOOGLE_PAY and "card" gives OTHER.
                return values().find {
                    it != OTHER && lowerCaseName.contains(it.value.lowercase(Locale.ROOT))
                } ?: OTHER
            }
            return OTHER
        }
    }
}
