/*
 * Decides which parts of the cancellation block are visible, using the offer's price info and the
 * DetailsCancellationTimeFrames remote flag. The time-frame list and the details button are
 * alternatives: the button needs details text and is shown only while the flag is disabled or
 * there are no frames.
 */
package app.cards

import app.config2.DataLoader
import app.config2.isConfigDisabled
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.feed.model.DetailsItem
import com.teldevo.shared.common.model.offers.OfferPriceInfo

class CancellationVisibilityResolver(private val remoteConfig: DataLoader) {

    /**
     * False only when time frames are shown and there is no free-until date, for example with the
     * flag enabled, two frames and cancellationFreeUntil null.
     */
    fun isCancellationAvailable(priceInfo: OfferPriceInfo?): Boolean {
        val showFreeUntil = priceInfo?.cancellationFreeUntil
        val showTimeFrames = shouldShowTimeFrames(priceInfo)
        return !showTimeFrames || showFreeUntil != null
    }

    fun shouldShowDetails(priceInfo: OfferPriceInfo?): Boolean {
        val hasDetails = priceInfo?.cancellationDetails?.length
            ?.let { it != 0 } ?: false
        return hasDetails && (remoteConfig.isConfigDisabled(FeatureFlag.DetailsCancellationTimeFrames) ||
                priceInfo?.cancellationTimeFrames.isNullOrEmpty())
    }

    fun shouldShowTimeFrames(priceInfo: OfferPriceInfo?): Boolean {
        val hasTimeFrames = priceInfo?.cancellationTimeFrames
            ?.isNotEmpty() ?: false
        return hasTimeFrames && remoteConfig.isConfigEnabled(FeatureFlag.DetailsCancellationTimeFrames)
    }

    /**
     * Requires a non-null item with offerDetails and no detailsError; a null item passes the error
     * check but fails the offerDetails one. It also needs at least one cancellation source.
     */
    fun shouldShowCancellationLabel(item: DetailsItem?, priceInfo: OfferPriceInfo?): Boolean {
        return item?.detailsError == null && item?.offerDetails != null && (
            priceInfo?.cancellationFreeUntil != null
                || !priceInfo?.cancellationDetails.isNullOrEmpty()
                || shouldShowTimeFrames(priceInfo)
        )
    }
}
