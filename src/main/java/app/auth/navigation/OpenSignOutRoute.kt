/*
 * Starts the sign-out screen in a new task from the given activity.
 */
package app.auth.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.ui.screens.authentication.signout.SignOutActivity

class OpenSignOutRoute : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        val intent = SignOutActivity.createIntent(activity)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        activity.startActivity(intent)
    }
}
