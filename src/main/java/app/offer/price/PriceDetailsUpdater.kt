/*
 * Copies a price detail response into an existing OfferPriceInfo in place. updatePriceInfo applies
 * each response section only when it is present, and passes the price details to
 * applyPriceDetails, which picks tax-free or taxed figures, sets or clears the discount, and
 * chooses the displayed price. Remote flags gate the tax switch and discounts.
 */
package app.offer.price

import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.context.callIfNotNull
import app.debugutil.FeatureFlag
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.model.price.CancellationItem
import com.teldevo.shared.common.model.price.PriceDetailContent
import com.teldevo.shared.common.model.price.PriceDetails

class PriceDetailsUpdater(
    private val remoteConfig: DataLoader,
    private val priceTypeOptionsFilter: PaymentOptionFilter
) {
    private fun applyCancellationTimeFrames(priceInfo: OfferPriceInfo, timeFrames: List<CancellationItem>) {
        priceInfo.cancellationTimeFrames = timeFrames
    }

    /**
     * The tax flag is checked first so a new usePriceNoTax from the details decides which prices
     * are picked below; with the flag off, the earlier value stays.
     */
    private fun applyPriceDetails(
        info: OfferPriceInfo,
        details: PriceDetails,
        isDiscountEnabled: Boolean
    ) {
        if (remoteConfig.isConfigEnabled(FeatureFlag.PriceDetailsTaxFlag)) {
            details.usePriceNoTax?.let { info.usePriceNoTax = it }
        }

        info.priceDetails = details

        // When details are not available, discount fields and isExact keep their earlier values.
        if (details.isAvailable) {
            // A discount needs both a striked price and the flag; otherwise the fields are cleared
            // so no earlier discount lingers.
            if (details.strikedPrice != null && isDiscountEnabled) {
                val strikedPrice = details.strikedPrice
                info.discount = strikedPrice?.discount
                info.strikedPrice = if (info.isPerNight) {
                    details.strikedPrice?.price
                } else {
                    details.strikedPrice?.totalPrice
                }
                info.discountTooltip = details.strikedPrice?.description
            } else {
                info.discount = null
                info.strikedPrice = null
                info.discountTooltip = null
            }
            info.isExact = true
        }

        // Example: usePriceNoTax true, nightPriceNoTax "90", travelPriceNoTax "270", isPerNight
        // true give perNight "90", total "270", display "90". Null or blank keeps the old value.
        val perNightPrice = if (info.usePriceNoTax) {
            details.nightPriceNoTax?.price
        } else {
            details.nightPrice?.price
        }
        if (!perNightPrice.isNullOrBlank()) {
            info.perNight = perNightPrice
            if (info.isPerNight) {
                info.display = perNightPrice
            }
        }

        val totalPrice = if (info.usePriceNoTax) {
            details.travelPriceNoTax?.price
        } else {
            details.travelPrice?.price
        }
        if (!totalPrice.isNullOrBlank()) {
            info.total = totalPrice
            // Runs after the per-night step, so if both flags are true the total is displayed.
            if (info.isTotal) {
                info.display = totalPrice
            }
        }
    }

    /**
     * dataStatus becomes COMPLETED only when priceDetails are present.
     */
    fun updatePriceInfo(priceInfo: OfferPriceInfo, priceDetailContent: PriceDetailContent) {
        if (priceDetailContent.priceDetails != null) {
            priceDetailContent.priceDetails?.let { priceDetails ->
                val discountEnabled =
                    remoteConfig.isConfigEnabled(FeatureFlag.JmDiscountsEnabled)
                applyPriceDetails(priceInfo, priceDetails, discountEnabled)
                priceInfo.dataStatus = OfferPriceInfo.DataStatus.COMPLETED
            }
        }

        if (priceDetailContent.paymentType != null) {
            priceInfo.paymentOptions =
                priceDetailContent.paymentType?.options?.let { priceTypeOptionsFilter.filterOutApplePay(it) }
        }

        if (priceDetailContent.bookingDetails != null) {
            priceDetailContent.bookingDetails?.let {
                // A null free-until date keeps the earlier one, cancellationDetails is always
                // overwritten, and a null binding flag becomes false.
                if (it.cancellationFreeUntil != null) {
                    priceInfo.cancellationFreeUntil = it.cancellationFreeUntil
                }
                priceInfo.cancellationDetails = it.cancellationDetails
                priceInfo.isBindingInquiry = it.isBindingInquiry ?: false
            }

        }

        priceDetailContent.bookingDetails?.cancellationTimeFrames?.let { timeFrames -> applyCancellationTimeFrames(priceInfo, timeFrames) }

        // Policies are rebuilt from the whole response on every call.
        priceInfo.policies =
            PolicyItemMapper(priceDetailContent).createPolicyItems().toList()
    }
}
