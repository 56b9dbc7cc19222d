/*
 * Handles location opt-in deep links by emitting a NotificationPermissionAction, built from the
 * activity action handler and the location permission action, onto the subject and ending the
 * chain. Any other link is passed to the next resolver unchanged.
 */
package app.deeplink

import android.net.Uri
import app.activity.ActivityActionViewModel
import core.ActivityRef
import app.di.AppConfig
import app.startup.LocationPermissionAction
import app.tracking.Tracker
import app.tracking.TrackingParams
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject
import notifications.permission.NotificationPermissionAction

class LocationOptInHandler(
    private val localConfig: AppConfig,
    private val activityActionHandler: ActivityActionViewModel,
    private val requestBrazeLocationActivityAction: LocationPermissionAction,
    tracker: Tracker,
) : AbstractDeepLinkResolver(tracker) {

    override suspend fun handle(
        activity: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        subject: Subject<Any>,
    ) {
        super.handle(activity, uri, deepLinkData, subject)
        // All three must hold: the scheme equals the configured deep link schema, the host is
        // exactly location, and optin appears as any path segment, so both
        // <schema>://location/optin and <schema>://location/a/optin match while a query parameter
        // named optin does not.
        if (uri.scheme == localConfig.deepLinkSchema &&
            uri.host == "location" &&
            uri.pathSegments.contains("optin")
        ) {
            if (isTrackingEnabled) {
                val context = tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                val params = context.withCategoryActionLabel("deeplink_invocation", "deeplink_location_optin", uri.toString())
                params.send()
            }
            subject.onNext(
                NotificationPermissionAction(activityActionHandler, requestBrazeLocationActivityAction),
            )
            end(subject)
            return
        }
        passToNext(activity, uri, deepLinkData, subject)
    }
}
