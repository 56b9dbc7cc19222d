/*
 * Holds the texts and web settings the payment screen shows.
 */
package app.payment2

data class PaymentScreenState(
    val title: String,
    val bannerTitle: String,
    val bannerPrice: String,
    val url: String,
    val userAgent: String,
)
