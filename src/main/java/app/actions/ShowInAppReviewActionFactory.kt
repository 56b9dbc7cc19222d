/*
 * Factory that ignores its Unit argument and returns a new in-app review route.
 */
package app.actions

import app.args.RouteFactory
import app.base2.Route

class ShowInAppReviewActionFactory : RouteFactory<Unit> {

    override fun create(args: Unit): Route {
        return ShowInAppReviewAction()
    }
}
