/*
 * Describes a navigation route to CheckoutFragment: the fragment class, the offer-click arguments
 * it carries, and the intent factory passed in by the caller. The companion's fromSavedState reads
 * the same argument type back from a SavedStateHandle, so the destination can recover what the
 * route carried.
 */
package com.teldevo.feature.checkout

import app.args.OfferClickArgs
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory
import androidx.lifecycle.SavedStateHandle

class CheckoutFragmentFactory(
    private val args: OfferClickArgs.Arguments,
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : BaseFragmentRoute() {

    override val fragmentClass = CheckoutFragment::class

    override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory

    override val argument: OfferClickArgs.Arguments
        get() = args

    companion object {

        fun fromSavedState(savedStateHandle: SavedStateHandle): OfferClickArgs.Arguments = restoreFromSavedState(
            savedStateHandle
        )
    }
}
