package app.main

import app.args.TabsRouteFactory

class OpenTabsRouteFactory : TabsRouteFactory<Unit> {

    /**
     * Takes no arguments and returns a new route on each call.
     */
    override fun createRoute(args: Unit): OpenTabsRoute = OpenTabsRoute()
}
