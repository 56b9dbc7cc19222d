/*
 * A route that opens LorroRixFragment through the given intent factory and passes it the click
 * arguments. The companion create reads those arguments back from a SavedStateHandle and casts the
 * restored value to ClickArgs, which throws if it holds another type.
 */
package com.teldevo.feature.lorrorix

import androidx.lifecycle.SavedStateHandle
import app.args.ClickNavigation.ClickArgs
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory
import kotlin.reflect.KClass

class LorroRixFragmentFactory(
    private val args: ClickArgs,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : BaseFragmentRoute() {

    override val intentFactory: IntentFactory = fragmentHolderActivityIntentFactory

    override val fragmentClass: KClass<*> = LorroRixFragment::class

    override val argument: ClickArgs
        get() = args

    companion object {
        fun create(savedStateHandle: SavedStateHandle): ClickArgs =
            restoreFromSavedState(savedStateHandle) as ClickArgs
    }
}
