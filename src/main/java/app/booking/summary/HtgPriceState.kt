/*
 * Represents a price as either Unavailable or Data. Data carries the formatted prices, a
 * booked-out flag and an optional disclaimer and discount. The helper methods test or narrow the
 * state without casting.
 */
package app.booking.summary

import app.ui.text.CustomAnnotatedString

sealed class HtgPriceState {
    object Unavailable : HtgPriceState()

    /**
     * Yields null for Unavailable, so callers can chain safe calls.
     */
    fun asData() = this as? Data

    fun isData() = this is Data

    fun isUnavailable() = this is Unavailable

    data class Data(
        val disclaimer: String? = null,
        val formattedPrice: CustomAnnotatedString,
        val alternativelyFormattedPrice: CustomAnnotatedString? = null,
        val isBookedOut: Boolean,
        val discount: Discount? = null,
    ) : HtgPriceState() {

        data class Discount(
            val discountPercentage: String,
            val strikedPrice: String,
        ) {
            companion object {
                /**
                 * Both values must be present: ("20%", null) gives null, which leaves
                 * Data.discount unset.
                 */
                fun create(discountPercentage: String?, strikedPrice: String?): Discount? {
                    return if (discountPercentage != null && strikedPrice != null) {
                        Discount(discountPercentage = discountPercentage, strikedPrice = strikedPrice)
                    } else {
                        null
                    }
                }
            }
        }
    }
}
