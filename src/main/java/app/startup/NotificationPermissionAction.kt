/*
 * Requests the notification-posting permission on Android 13 and above when it is not yet granted.
 */
package app.startup

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.navigation2.ActivityAction
import com.teldevo.feature.shared.base.activity.BaseActivity

class NotificationPermissionAction : ActivityAction {

    override fun apply(activity: BaseActivity) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions return
        // without doing anything.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            return
        }
        val permission = android.Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            activity.notificationPermissionLauncher.launch(permission)
        }
    }
}
