package app.args

import com.teldevo.ui.screens.help.OpenHelpRoute
import app.base2.Route

/**
 * Builds the route to the help flow (HelpActivity), which is told the source it was opened from.
 */
class HelpCenterRouteFactory : HelpRouteFactory {

    override fun create(args: HelpRouteFactory.Source): Route = OpenHelpRoute(args)
}
