/*
 * Turns a route into an activity action that starts the route from the given activity.
 */
package app.navigation2

import app.base2.Route
import com.teldevo.feature.shared.base.activity.BaseActivity

class ActivityNavigator(private val route: Route) : ActivityAction {

    override fun apply(activity: BaseActivity) {
        route.startFromActivity(activity)
    }

}
