/*
 * Starts the main screen from the given activity.
 */
package app.auth.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.ui.screens.main.MainActivity

class OpenHomeRoute : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        // setFlags replaces any flags that newIntent set, so RESET_TASK_IF_NEEDED is the only flag
        // on this launch.
        val intent = MainActivity.newIntent(activity).setFlags(
            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        )
        activity.startActivity(intent)
    }
}
