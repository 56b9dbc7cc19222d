package app.fragment

import androidx.lifecycle.SavedStateHandle
import app.base2.DialogRoute
import app.base2.restoreFromSavedState
import app.config2.ClassProvider
import app.config2.IntentFactory
import app.guests.GuestsFragment2
import app.args.GuestsNavigation
import kotlin.reflect.KClass

/**
 * Concrete implementation of [DialogRoute] for [GuestsFragment2].
 * An instance of this class can be used in the application code to open
 * [GuestsFragment2] in a containerized dialog.
 */
internal class ArgsBoundViewModel(
    private val args: GuestsNavigation.GuestsArgs,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    private val dialogHolderFragmentClassProvider: ClassProvider,
) : DialogRoute() {

    /**
     * GuestsFragment2 is the content shown inside the dialog holder fragment.
     */
    private val viewModelClass = GuestsFragment2::class

    override val intentFactory: IntentFactory get() = fragmentHolderActivityIntentFactory
    override val argument: GuestsNavigation.GuestsArgs get() = args

    /**
     * The route targets the dialog holder, which then shows dialogFragmentClass.
     */
    override val destination: ClassProvider
        get() = dialogHolderFragmentClassProvider

    override val dialogFragmentClass: KClass<*>
        get() = viewModelClass

    /**
     * These args can be restored only from a SavedStateHandle. The cast throws if the stored args
     * are of another type.
     */
    companion object {

        /**
         * Restores the route arguments from a [SavedStateHandle].
         */
        fun argsFromSavedStateHandle(savedStateHandle: SavedStateHandle): GuestsNavigation.GuestsArgs =
            restoreFromSavedState(savedStateHandle) as GuestsNavigation.GuestsArgs
    }

}
