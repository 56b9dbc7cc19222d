/*
 * Turns any link whose host is "settings" and whose path contains "notification" into an
 * open-notifications route, optionally tracking the invocation. All other links go to passToNext.
 */
package app.deeplink

import android.net.Uri
import app.args.OpenNotificationsRouteFactory
import app.tracking.Tracker
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject
import core.ActivityRef

class NotificationsDeepLinkHandler(
    private val openNotificationsRouteFactory: OpenNotificationsRouteFactory,
    tracker: Tracker
) : AbstractDeepLinkResolver(tracker) {

    override suspend fun handle(activity: ActivityRef, deepLink: Uri, deepLinkModel: DeepLinkData?, subject: Subject<Any>) {
        super@NotificationsDeepLinkHandler.handle(activity, deepLink, deepLinkModel, subject)
        // The path is matched as a substring, with no scheme or SDK check, so /notifications and
        // /notification/optin also qualify. A null path fails the == true test.
        if (deepLink.host == "settings" && deepLink.path?.contains("notification") == true) {
            if (isTrackingEnabled) {
                tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                    .withCategoryActionLabel("deeplink_invocation", "deeplink_notification_settings")
                    .send()
            }

            subject.onNext(openNotificationsRouteFactory.create(Unit))
            end(subject)
            return
        }

        passToNext(activity, deepLink, deepLinkModel, subject)
    }
}
