/*
 * Catches links whose host is play.google.com, sends a tracking event when tracking is on, and
 * ends the chain without emitting anything on the subject; other links go to the next resolver.
 */
package app.deeplink

import android.net.Uri
import core.ActivityRef
import app.tracking.Tracker
import app.tracking.TrackingParams
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject

class PlayStoreDeepLinkHandler(
    tracker: Tracker,
) : AbstractDeepLinkResolver(tracker) {

    override suspend fun handle(
        activity: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        subject: Subject<Any>,
    ) {
        super.handle(activity, uri, deepLinkData, subject)

        // Only the host is checked, so any scheme or path on that host matches, but a subdomain or
        // different host does not.
        if (uri.host == "play.google.com") {
            if (isTrackingEnabled) {
                val context = tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                val params = context.withCategoryActionLabel("deeplink_invocation", "deeplink_playstore", uri.toString())
                params.send()
            }
            end(subject)
            return
        }
        passToNext(activity, uri, deepLinkData, subject)
    }
}
