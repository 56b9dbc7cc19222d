package app.navigation2

import app.base2.Route
import com.teldevo.feature.shared.base.activity.BaseActivity

class ActivityNavigator(private val route: Route) : Navigator {

    /**
     * Delegates entirely to the injected route; no navigation logic lives here.
     */
    override fun openActivity(activity: BaseActivity) {
        route.open(activity)
    }

}
