/*
 * Replaces whatever is in the steps container with a fragment built for one bookable service item,
 * and adds the transaction to the back stack so Back restores the previous content.
 */
package app.navigation.flow

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.bookingitems.BookableServiceItem
import app.resources2.ViewIds
import belberio.BelbeRioFragment

class StepsFragmentNavigation(private val service: BookableServiceItem) :
    BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction().apply {
            // The tag is the literal string "javaClass", so any lookup by tag must use that exact
            // string.
            replace(
                ViewIds.container_steps,
                BelbeRioFragment.createForService(service),
                "javaClass"
            )
            addToBackStack(null)
            commit()
        }
    }
}
