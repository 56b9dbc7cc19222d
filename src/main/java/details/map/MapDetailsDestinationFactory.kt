/*
 * Implements LocationArgs by building a new MapDetailsDestination for each params value, and every
 * one shares the IntentFactory given at construction.
 */
package details.map

import app.args.LocationArgs
import app.base2.Route
import app.config2.IntentFactory

class MapDetailsDestinationFactory(
  private val fragmentHolderActivityIntentFactory: IntentFactory,
) : LocationArgs {
  override fun create(args: LocationArgs.Params): Route = MapDetailsDestination(
    args = args,
    fragmentHolderActivityIntentFactory = fragmentHolderActivityIntentFactory
  )
}
