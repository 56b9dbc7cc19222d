/*
 * Route that passes a URI to whichever app handles the view action. Any exception from starting
 * that app is caught and logged under the navigation category instead of being propagated.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.errors2.HtgErrorUtils
import com.teldevo.logging.AppErrorCategory

class OpenUriAction(private val uri: Uri) : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        try {
            activity.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    uri
                )
            )
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.navigation)
        }
    }
}
