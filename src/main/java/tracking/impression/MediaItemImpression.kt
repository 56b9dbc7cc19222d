/*
 * Sends a gallery image impression for a media item. The item is identified by the Base64 encoding
 * of its hash code's decimal string, and that value is sent as the offer id.
 */
package tracking.impression

import com.teldevo.shared.common.model.Media
import com.teldevo.shared.common.tracking.TrackingScreen
import app.tracking.screen.ScreenTracker
import app.tracking.Tracker
import app.search.util.Base64Codec

data class MediaItemImpression(
    private val item: Media,
    private val position: Int,
    private val delay: Int,
) : ScreenTracker {

    override fun getScreenName(): String =
        Base64Codec.encodeBase64(item.hashCode().toString())

    override fun getPosition(): Int = delay

    override fun trackScreen(tracker: Tracker, screen: TrackingScreen, category: String?) {
        // The category argument is not read, so the fixed offer_vertical_gallery category is
        // always sent.
        tracker.beginScreen(screen).withCategoryActionLabel(
            "offer_vertical_gallery",
            "image_impression"
        ).withOfferId(screenName).send()
    }
}
