/*
 * Builds a fresh CsatSheetScreen on each create call with the stored intent factory; the Unit
 * argument carries nothing.
 */
package app.csat3

import app.args.OpenCsatSheetRouteFactory
import app.base2.Route
import app.config2.IntentFactory

class CsatSheetScreenFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : OpenCsatSheetRouteFactory {
    override fun create(args: Unit): Route {
        return CsatSheetScreen(fragmentHolderActivityIntentFactory)
    }
}
