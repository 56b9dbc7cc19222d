/*
 * Dispatches a route either through a registered result launcher or by starting it directly from a
 * fragment or activity. A launcher must be registered under a route's key before that route is
 * navigated.
 */
package navigation.routes

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base2.Route
import android.content.Intent

class RouteNavigator {

    private val launchers = mutableMapOf<String, ActivityResultLauncher<Intent>>()

    private fun launchRoute(
        route: Route,
        context: Context,
    ) {
        // Uses the route's own key when it has one, otherwise its class simple name; for example,
        // a keyless route of class SaveRoute is looked up under "SaveRoute".
        val key = (route as? NavigationRoute)?.getKey() ?: route::class.simpleName
        // With no launcher under that key, the route is skipped without any error.
        launchers[key]?.let { route.startForResult(context, it) }
    }

    fun registerLauncher(
        key: String,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // Registering the same key again replaces the earlier launcher.
        launchers[key] = launcher
    }

    fun navigateFragment(
        route: Route,
        fragment: Fragment
    ) {
        if (route.isConsumed) {
            launchRoute(route, fragment.requireContext())
        } else {
            route.startFromFragment(fragment)
        }
    }

    fun navigateActivity(
        route: Route,
        activity: FragmentActivity
    ) {
        if (route.isConsumed) {
            launchRoute(route, activity)
        } else {
            route.startFromActivity(activity)
        }
    }
}
