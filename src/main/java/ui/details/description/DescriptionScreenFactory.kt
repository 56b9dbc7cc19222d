/*
 * Turns description arguments into a navigable Route by wrapping them, together with the intent
 * factory, in a DescriptionLauncher.
 */
package ui.details.description

import app.args.DescriptionArgs
import app.base2.Route
import app.config2.IntentFactory
import com.teldevo.ui.screens.details.description.DescriptionLauncher

/**
 * Factory to provide the presentation layer of the description.
 */
class DescriptionScreenFactory constructor(
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : DescriptionArgs {
    /**
     * Builds a new launcher on each call; nothing is cached.
     */
    override fun create(args: DescriptionArgs.Args): Route {
        return DescriptionLauncher(
            args,
            fragmentHolderActivityIntentFactory
        )
    }
}
