/*
 * Navigation route that opens the cancellation screen for one order, building the intent with
 * CancellationActivity.createIntent whether it is started from a fragment or from an activity.
 */
package app.cancellation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.ui.screens.cancellation.CancellationActivity

class CancellationDestination(
    private val order: Order
) : BaseNavigationRoute() {

    override fun startFromFragment(fragment: Fragment) {
        // requireContext throws if the fragment is not attached, so this route must be started
        // while the fragment is attached.
        val context = fragment.requireContext()
        fragment.startActivity(CancellationActivity.createIntent(context, order))
    }

    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivity(CancellationActivity.createIntent(activity, order))
    }
}
