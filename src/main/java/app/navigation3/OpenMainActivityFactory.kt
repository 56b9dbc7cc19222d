package app.navigation3

import app.args.RestartMainRouteFactory
import app.base2.Route

class OpenMainActivityFactory : RestartMainRouteFactory {
    /**
     * The argument is ignored, and every call returns a new route instance.
     */
    override fun create(args: Unit?): Route = OpenMainActivity()
}
