/*
 * Starts the main activity; with clearTask set, it launches in a new task and clears the existing
 * one, so earlier activities are gone from the back stack.
 */
package app.navigation.main

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.ui.screens.main.MainActivity

class MainActivityNavigation(private val clearTask: Boolean = false) :
    BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivity(
            MainActivity.newIntent(activity).apply {
                if (clearTask) {
                    // This assignment replaces any flags newIntent may have set rather than adding
                    // to them.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
        )
    }
}
