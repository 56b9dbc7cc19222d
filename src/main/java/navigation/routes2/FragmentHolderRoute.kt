/*
 * Dialog route that shows OrderFragment with the given order arguments. The intent factory and the
 * destination class provider come from the constructor, so whoever builds the route chooses the
 * hosting activity and the dialog holder. fromSavedStateHandle reads the arguments back on the
 * receiving side.
 */
package navigation.routes2

import androidx.lifecycle.SavedStateHandle
import app.args.OrderNavigation
import app.base2.DialogRoute
import app.base2.restoreFromSavedState
import app.config2.ClassProvider
import app.config2.IntentFactory
import com.teldevo.ui.screens.order.OrderFragment
import kotlin.reflect.KClass

class FragmentHolderRoute(private val args: OrderNavigation.OrderArgs,
                          private val fragmentHolderActivityIntentFactory: IntentFactory,
                          private val dialogHolderFragmentClassProvider: ClassProvider) :


        DialogRoute() {

    override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory

    override val destination: ClassProvider
        get() = dialogHolderFragmentClassProvider

    override val dialogFragmentClass: KClass<*>
        get() = OrderFragment::class

    override val argument: OrderNavigation.OrderArgs
        get() = args

    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) : OrderNavigation.OrderArgs? {
            // A null restore result stays null. A value of another type throws ClassCastException.
            return restoreFromSavedState(savedStateHandle) as OrderNavigation.OrderArgs?
        }
    }
}
