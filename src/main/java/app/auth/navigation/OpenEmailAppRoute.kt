/*
 * Opens an email app the user picks from a system chooser. Any exception the launch throws is
 * logged under the navigation category and is not rethrown.
 */
package app.auth.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.errors2.logThrowable
import app.resources.StringResourceIds
import com.teldevo.logging.AppErrorCategory

class OpenEmailAppRoute : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        // makeMainSelectorActivity targets the main launcher activity of apps in the email
        // category, so an inbox opens rather than a compose screen.
        val intent = Intent.makeMainSelectorActivity(
            Intent.ACTION_MAIN,
            Intent.CATEGORY_APP_EMAIL
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    activity.getString(StringResourceIds.app_email_sign_up_email_sent_open_email)
                )
            )
        } catch (exception: Exception) {
            exception.logThrowable(AppErrorCategory.navigation)
        }
    }
}
