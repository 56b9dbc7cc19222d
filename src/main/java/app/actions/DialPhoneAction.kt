/*
 * Opens the phone dialer with the given number already filled in, as a route started from an
 * activity. If no app can handle the dial intent, the failure is logged under the navigation
 * category instead of being thrown.
 */
package app.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.errors2.HtgErrorUtils
import com.teldevo.logging.AppErrorCategory

class DialPhoneAction(private val phone: String) : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        try {
            val dialIntent = Intent(
                "android.intent.action.DIAL",
                Uri.fromParts("tel", phone, null)
            )
            activity.startActivity(dialIntent)
        } catch (e: ActivityNotFoundException) {
            // The cause is wrapped with the number in the message. Only ActivityNotFoundException
            // is caught here.
            HtgErrorUtils.logThrowable(
                IllegalStateException(
                    "Can't open phone dial using $phone!",
                    e
                ),
                AppErrorCategory.navigation
            )
        }
    }
}
