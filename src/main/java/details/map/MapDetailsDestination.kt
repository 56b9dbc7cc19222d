/*
 * Describes the navigation route to MapDetailsFragment: it carries the LocationArgs.Params as the
 * route argument and builds its intent with the IntentFactory it was given.
 */
package details.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.args.LocationArgs
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory
import kotlin.reflect.KClass

class MapDetailsDestination(
    private val args: LocationArgs.Params,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : BaseFragmentRoute() {
    override val intentFactory: IntentFactory = fragmentHolderActivityIntentFactory

    override val fragmentClass: KClass<out Fragment> = MapDetailsFragment::class

    override val argument: LocationArgs.Params
        get() = args

    companion object {
        /**
         * Reads this route's argument back from the SavedStateHandle; the cast throws
         * ClassCastException if the stored value is not a LocationArgs.Params.
         */
        fun fromSavedState(savedStateHandle: SavedStateHandle): LocationArgs.Params {
            return restoreFromSavedState(savedStateHandle) as LocationArgs.Params
        }
    }
}
