/*
 * Builds a fortune navigation route from the Unit argument, passing the intent factory along.
 */
package fortune

import app.args.OpenFortuneRouteFactory
import app.config2.IntentFactory

internal class FortuneNavFactory(
    private val intentFactory: IntentFactory,
) : OpenFortuneRouteFactory {
    override fun create(args: Unit) = FortuneNavKey(intentFactory)
}
