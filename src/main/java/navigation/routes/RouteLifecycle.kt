package navigation.routes

import app.base2.Route
import io.reactivex.Observable

/**
 * A screen presenter's navigation: routes are handed to navigate and come out of getRouteEvents,
 * which the hosting activity or fragment subscribes to.
 */
interface RouteLifecycle {

    fun navigate(route: Route)

    fun getRouteEvents(): Observable<Route>
}
