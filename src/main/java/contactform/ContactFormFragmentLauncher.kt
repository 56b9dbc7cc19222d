/*
 * Describes the navigation route that opens ContactFormFragment with offer arguments and an
 * injected intent factory. The companion Factory rebuilds those arguments from a SavedStateHandle
 * through restoreFromSavedState.
 */
package contactform

import androidx.lifecycle.SavedStateHandle

import app.args.JmOfferArgs
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory

import kotlin.reflect.KClass

class ContactFormFragmentLauncher(
    private val args: JmOfferArgs.Arguments,
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : BaseFragmentRoute() {
    /**
     * The route reports this class and the stored args, so the launched fragment gets exactly what
     * the caller passed in.
     */
    override val fragmentClass: KClass<*> = ContactFormFragment::class
    override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory

    override val argument: JmOfferArgs.Arguments
        get() = args

    companion object Factory {
        fun create(savedStateHandle: SavedStateHandle) : JmOfferArgs.Arguments {
            return restoreFromSavedState(savedStateHandle)
        }
    }
}
