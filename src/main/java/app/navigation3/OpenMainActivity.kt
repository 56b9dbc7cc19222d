/*
 * Starts MainActivity from the given activity as the root of a new task, with every activity
 * already in that task cleared away.
 */
package app.navigation3

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.ui.screens.main.MainActivity

class OpenMainActivity() : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        val mainIntent = MainActivity.newIntent(activity)
        // Assigning flags replaces any flags the intent already had. CLEAR_TASK only takes effect
        // together with NEW_TASK, so both are set.
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        val intent = mainIntent
        activity.startActivity(intent)
    }
}
