package app.args

import app.actions.OpenHelpCenterAction
import app.base2.Route

/**
 * Builds the route to the help center; every source opens the same help center.
 */
class HelpCenterRouteFactory : HelpRouteFactory {

    override fun create(args: HelpRouteFactory.Source): Route = OpenHelpCenterAction()
}
