/*
 * Builds a navigation Route for click arguments by wrapping them, with the holder-activity intent
 * factory, in a LorroRixFragmentFactory.
 */
package lorrorix

import app.args.ClickNavigation
import app.base2.Route
import app.config2.IntentFactory
import com.teldevo.feature.lorrorix.LorroRixFragmentFactory

class LorroRixFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : ClickNavigation {
    override fun create(args: ClickNavigation.ClickArgs): Route =
        LorroRixFragmentFactory(args, fragmentHolderActivityIntentFactory)
}
