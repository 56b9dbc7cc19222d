/*
 * Creates a new OpenTabsRoute on each call; the Unit argument is ignored.
 */
package app.main

import app.args.TabsRouteFactory

class OpenTabsRouteFactory : TabsRouteFactory {

    override fun create(args: Unit): OpenTabsRoute = OpenTabsRoute()
}
