/*
 * Resolves notification opt-in deep links on Android 13 (API 33) and newer. A link qualifies when
 * its scheme equals the configured deep-link scheme, its host is "settings" and its path segments
 * include both "notification" and "optin". A qualifying link is tracked and pushed onto the
 * subject as a notification-permission route. Every other link is handed to passToNext unchanged.
 */
package app.deeplink

import android.net.Uri
import android.os.Build
import app.activity.ActivityActionViewModel
import app.di.AppConfig
import app.startup.NotificationPermissionAction
import app.tracking.Tracker
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject
import core.ActivityRef
import notifications.permission.NotificationPermissionAction as NotificationPermissionRoute

class NotificationSettingsDeepLinkHandler(
    private val localConfig: AppConfig,
    private val activityActionHandler: ActivityActionViewModel,
    private val notificationPermissionAction: NotificationPermissionAction,
    tracker: Tracker
) : AbstractDeepLinkResolver(tracker) {

    override suspend fun handle(activity: ActivityRef, deepLink: Uri, deepLinkModel: DeepLinkData?, subject: Subject<Any>) {
        super@NotificationSettingsDeepLinkHandler.handle(activity, deepLink, deepLinkModel, subject)
        // The segment checks test membership, not order, so both /notification/optin and
        // /optin/x/notification qualify. On older SDK levels every link falls through.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            || deepLink.scheme != localConfig.deepLinkSchema
            || deepLink.host != "settings"
            || !deepLink.pathSegments.contains("notification")
            || !deepLink.pathSegments.contains("optin")
        ) {
            passToNext(activity, deepLink, deepLinkModel, subject)
            return
        }
        if (isTrackingEnabled) {
            tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                .withCategoryActionLabel("deeplink_invocation", "deeplink_notification_settings_optin", deepLink.toString())
                .send()
        }
        // The route is the notifications.permission type imported under an alias, built from the
        // injected app.startup action.
        subject.onNext(NotificationPermissionRoute(activityActionHandler, notificationPermissionAction))
        end(subject)
    }
}
