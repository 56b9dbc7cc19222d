package details.map

import app.args.MapDetailsNavigator
import app.base2.Destination
import app.config2.IntentFactory

class MapDetailsDestinationFactory(
  private val fragmentHolderActivityIntentFactory: IntentFactory,
) : MapDetailsNavigator {
  /**
   * Each call builds a new destination around the same intent factory.
   */
  override fun createFromArgs(args: MapDetailsNavigator.LocationArgs): Destination = MapDetailsDestination(
    args = args,
    fragmentHolderActivityIntentFactory = fragmentHolderActivityIntentFactory
  )
}
