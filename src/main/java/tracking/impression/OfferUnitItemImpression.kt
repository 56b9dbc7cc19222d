/*
 * Sends an impression for an offer unit on the offer details screen. It keys the event by the
 * Base64 encoding of the unit's hash code string and reports the delay as its position.
 */
package tracking.impression

import com.teldevo.shared.common.model.offers.OfferUnit
import com.teldevo.shared.common.tracking.TrackingScreen
import app.tracking.screen.ScreenTracker
import app.tracking.Tracker
import app.search.util.Base64Codec

data class OfferUnitItemImpression(
    private val item: OfferUnit,
    private val position: Int,
    private val delay: Int,
) : ScreenTracker {

    override fun getScreenName(): String =
        Base64Codec.encodeBase64(item.hashCode().toString())

    override fun getPosition(): Int = delay

    override fun trackScreen(tracker: Tracker, screen: TrackingScreen, category: String?) {
        // The category argument is not read; unit_offer_details and impression are always sent.
        tracker.beginScreen(screen).withCategoryActionLabel("unit_offer_details", "impression")
            .withOfferId(screenName)
            .send()
    }
}
