/*
 * Routes to ConsentPreferencesFragment and carries the independent-mode arguments that the
 * screen's view model reads back when it is built.
 */
package com.teldevo.feature.consent.preferences

import androidx.lifecycle.SavedStateHandle
import app.args.IndependentModeArgs
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory
import kotlin.reflect.KClass

class ConsentPreferencesIntentFactory(
    override val argument: IndependentModeArgs.Arguments,
    override val intentFactory: IntentFactory,
) : BaseFragmentRoute() {

    override val fragmentClass: KClass<*> = ConsentPreferencesFragment::class

    companion object {
        /**
         * ConsentPreferencesViewModel calls this in its constructor to get its IndependentModeArgs
         * from the handle.
         */
        fun fromSavedState(savedStateHandle: SavedStateHandle): IndependentModeArgs.Arguments =
            restoreFromSavedState(savedStateHandle)
    }
}
