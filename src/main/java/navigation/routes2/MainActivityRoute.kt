/*
 * Route that opens MainActivity's order details screen for the given order arguments.
 */
package navigation.routes2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.args.OrderNavigation
import app.base2.BaseNavigationRoute
import com.teldevo.ui.screens.main.MainActivity

class MainActivityRoute(private val args: OrderNavigation.OrderArgs): BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        val intent = MainActivity.createOrderDetailsIntent(activity, args)
        // CLEAR_TASK together with NEW_TASK clears the existing task, so the main activity starts
        // as the root of a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }
}
