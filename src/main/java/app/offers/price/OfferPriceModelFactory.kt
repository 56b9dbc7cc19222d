/*
 * Builds the price UI state for an offer. Null info gives Unavailable. Otherwise it produces Data
 * holding the flagged formatted price, an optional tax disclaimer, an optional exact price, the
 * booked-out flag and the discount. createModel is @Composable, so it can only be called from
 * composition, which is where getString reads the disclaimer text.
 */
package app.offers.price

import androidx.compose.runtime.Composable
import app.booking.summary.HtgPriceState
import offerprice.OfferPriceFormatter
import app.resources.StringResourceIds
import app.theme2.getString
import com.teldevo.shared.common.model.offers.OfferPriceInfo

class OfferPriceModelFactory(
    private val offerPriceFormatter: OfferPriceFormatter
) {

    @Composable
    fun createModel(
        info: OfferPriceInfo?,
        showIncludingTaxes: Boolean = false,
        showExcludingTaxes: Boolean = false,
        showExactPrice: Boolean = false,
        compact: Boolean = false
    ): HtgPriceState {
        return if (info != null) {
            val formattedPrice = offerPriceFormatter.formatPriceWithFlag(info, compact)
            HtgPriceState.Data(
                disclaimer = when {
                    // The two disclaimers exclude each other through usePriceNoTax, and both are
                    // dropped when the offer is booked out. If both show flags are true, a
                    // tax-free price gets "excluding taxes" and any other price gets "including
                    // taxes and fees".
                    showIncludingTaxes && !info.isBookedOut && !info.usePriceNoTax -> {
                        getString(StringResourceIds.app_details_price_label_including_taxes_and_fees)
                    }
                    showExcludingTaxes && !info.isBookedOut && info.usePriceNoTax -> {
                        getString(StringResourceIds.app_details_price_label_excluding_taxes)
                    }
                    else -> null
                },
                formattedPrice = formattedPrice,
                alternativelyFormattedPrice = if (showExactPrice && info.isExact && info.mode != null) {
                    // The second price appears only when showExactPrice is set, the offer is exact
                    // and mode is non-null; otherwise it is null.
                    offerPriceFormatter.formatPrice(info)
                } else {
                    null
                },
                isBookedOut = info.isBookedOut,
                discount = HtgPriceState.Data.Discount.create(
                    discountPercentage = info.discount,
                    strikedPrice = info.strikedPrice
                )
            )
        } else {
            HtgPriceState.Unavailable
        }
    }
}
