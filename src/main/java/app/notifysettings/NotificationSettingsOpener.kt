/*
 * Opens the system screen showing this app's notification settings. Whichever BaseNavigationRoute
 * entry point is used (fragment, activity or result launch), the call funnels into one helper.
 * That helper builds an ACTION_APP_NOTIFICATION_SETTINGS intent naming the calling context's
 * package and starts it immediately.
 */
package app.notifysettings

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute

class NotificationSettingsOpener() : BaseNavigationRoute() {

    private fun openAppNotificationSettings(context: Context) {
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        context.startActivity(intent)
    }

    override fun startFromFragment(fragment: Fragment) {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        openAppNotificationSettings(fragment.requireContext())
    }

    override fun startFromActivity(activity: FragmentActivity) {
        openAppNotificationSettings(activity)
    }

    override fun startForResult(context: Context, launcher: ActivityResultLauncher<Intent>) {
        openAppNotificationSettings(context)
    }

}
