package details.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.args.MapDetailsNavigator
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory
import kotlin.reflect.KClass

/**
 * This route opens MapDetailsFragment through the given intent factory, with args as its argument.
 */
class MapDetailsDestination(
    private val args: MapDetailsNavigator.LocationArgs,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : BaseFragmentRoute() {
    override fun getIntentFactory(): IntentFactory = fragmentHolderActivityIntentFactory

    override fun getFragmentClass(): KClass<out Fragment> = MapDetailsFragment::class

    override val argument: MapDetailsNavigator.LocationArgs
        get() = args

    companion object {
        fun fromSavedState(savedStateHandle: SavedStateHandle): MapDetailsNavigator.LocationArgs {
            // An unchecked cast, which throws ClassCastException if the restored value is not
            // LocationArgs.
            return restoreFromSavedState(savedStateHandle) as MapDetailsNavigator.LocationArgs
        }
    }
}
