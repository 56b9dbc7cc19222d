package app.autocomplete2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute

/**
 * Opens this app's page in the system settings, where a denied location permission can be granted.
 */
class LocalSettingsStorage : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Settings opens in its own task rather than on this activity's back stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A package URI selects this app's details page.
            data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(this)
        }
    }
}
