package app.csat3

import app.args.ScreenFactory
import app.base2.Route
import app.config2.IntentFactory

class CsatSheetScreenFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : ScreenFactory<Unit> {
    /**
     * It takes no arguments, and each call builds a new screen.
     */
    override fun createScreen(args: Unit): Route {
        return CsatSheetScreen(fragmentHolderActivityIntentFactory)
    }
}
