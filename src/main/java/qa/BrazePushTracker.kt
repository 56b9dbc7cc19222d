/*
 * Turns Braze push intents into app tracking events. handlePushIntent reads the campaign, action
 * index, uri and two short keys from the intent extras. For opened or deleted notifications it
 * passes them to trackPushEvent, which logs them and sends one interaction event labelled "braze".
 */
package qa

import android.os.Bundle
import com.teldevo.shared.common.tracking.TrackingScreen
import app.logging.AppLogger
import app.tracking.Tracker

class BrazePushTracker(
    private val tracker: Tracker
) {

    private fun trackPushEvent(
        action: String,
        campaign: String?,
        actionIndex: String?,
        uri: String?,
        type: String?,
        label: String?
    ) {
        AppLogger.instance.info("$action - $campaign - $actionIndex - $uri - $type - $label")

        // Fields map as follows: action to open or dismiss, action index to subAction, campaign to
        // property, uri to value, and the "t" and "a" extras to itemType and itemId.
        tracker.trackImpression(TrackingScreen.NOT_AVAILABLE)
            .event(
                category = "interaction",
                action = action,
                label = "braze",
                subAction = actionIndex,
                property = campaign,
                value = uri,
                itemType = type,
                itemId = label
            )
            .send()
    }

    fun handlePushIntent(action: String, extras: Bundle) {
        // The campaign sits in a nested "extra" bundle and is null if that bundle or its key is
        // missing.
        val campaign: String? = extras.getBundle("extra")?.getString("campaign")
        // The action index may have any type, so it is turned into a string; when it is absent it
        // becomes "default".
        val actionIndex = extras["braze_action_index"]?.toString() ?: "default"
        val uri = extras.getString("uri")
        val type = extras.getString("t")
        val label = extras.getString("a")
        AppLogger.instance.info("Received $action push events with bundle - $extras")
        // Actions other than opened and deleted, including received, send nothing.
        when (action) {
            "com.braze.push.intent.NOTIFICATION_OPENED" -> trackPushEvent(
                "open",
                campaign,
                actionIndex,
                uri,
                type,
                label
            )

            "com.braze.push.intent.NOTIFICATION_DELETED" -> trackPushEvent(
                "dismiss",
                campaign,
                actionIndex,
                uri,
                type,
                label
            )

            // Received pushes are not tracked.
            "com.braze.push.intent.NOTIFICATION_RECEIVED" -> {}
        }
    }
}
