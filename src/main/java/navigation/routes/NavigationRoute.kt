/*
 * Base for routes that start only through a result launcher. isConsumed is true, so RouteNavigator
 * sends them to launchRoute, and direct starts from a fragment or activity throw.
 */
package navigation.routes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base2.Route

abstract class NavigationRoute : Route {
    /**
     * Never assigned here, so getKey returns null unless overridden.
     */
    private var key: String? = null
    override val isConsumed: Boolean = true

    open fun getKey(): String? = key

    override fun startFromFragment(fragment: Fragment) {
        throw UnsupportedOperationException("The navigation route is not implemented or this type of start is not supported.")
    }

    override fun startFromActivity(activity: FragmentActivity) {
        throw UnsupportedOperationException("The navigation route is not implemented or this type of start is not supported.")
    }
}
