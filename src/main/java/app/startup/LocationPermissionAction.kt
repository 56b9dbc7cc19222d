/*
 * Either hands the location fetcher to the notification handler when coarse location is already
 * granted, or asks for that permission and records a screen view.
 */
package app.startup

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.holder.PushNotificationHandler
import app.location.LocationFetcher
import app.navigation2.ActivityAction
import app.tracking.InternalEvent
import app.tracking.Tracker
import com.teldevo.feature.shared.base.activity.BaseActivity
import com.teldevo.shared.common.tracking.TrackingScreen

class LocationPermissionAction(
    private val locationRequestHelper: LocationFetcher,
    private val brazeInteractor: PushNotificationHandler,
    private val tracker: Tracker,
) : ActivityAction {

    override fun apply(activity: BaseActivity) {
        val permission = android.Manifest.permission.ACCESS_COARSE_LOCATION
        // Only the request path is tracked; when permission is already granted, no event is sent
        // and the launcher is not used.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            brazeInteractor.showNotification(activity, locationRequestHelper)
        } else {
            activity.locationPermissionLauncher.launch(permission)

            // The event is built first and only goes out when send() is called.
            tracker.trackEvent(InternalEvent.SCREEN_VIEW, TrackingScreen.LOCATION_PERMISSION)
                .send()
        }
    }
}
