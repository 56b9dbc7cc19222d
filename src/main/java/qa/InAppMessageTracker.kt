/*
 * Reports an interaction with a Braze in-app message as a tracker event labelled "braze_in_app",
 * taking the campaign from the message extras and using the message text as the item id.
 */
package qa

import com.braze.models.inappmessage.IInAppMessage
import com.teldevo.shared.common.tracking.TrackingScreen
import app.tracking.Tracker

class InAppMessageTracker(
    private val tracker: Tracker
) {

    /**
     * subAction has a default but comes before detail, so callers can leave it out only by passing
     * the later arguments by name.
     */
    fun trackInteraction(action: String, subAction: String? = null, detail: String?, inAppMessage: IInAppMessage) {
        tracker.trackImpression(TrackingScreen.NOT_AVAILABLE)
            .event(
                category = "interaction",
                action = action,
                label = "braze_in_app",
                subAction = subAction,
                property = inAppMessage.extras["campaign"] as String?,
                value = detail,
                itemType = null,
                itemId = inAppMessage.message
            )
            .send()
    }
}
