/*
 * Routes to CheckoutFragment, carrying the confirmation arguments, and the companion reads those
 * arguments back from a SavedStateHandle.
 */
package com.teldevo.feature.insurance.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.args.OfferOrderNav
import app.config2.IntentFactory
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import kotlin.reflect.KClass

class CheckoutFragmentKey(
    override val argument: OfferOrderNav.ConfirmationArgs,
    val fragmentHolderActivityIntentFactory: IntentFactory
) : BaseFragmentRoute() {
    /**
     * Returns the factory given to the constructor, so the caller decides which holder activity
     * opens the fragment.
     */
    override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory

    override val fragmentClass: KClass<out Fragment> = CheckoutFragment::class

    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferOrderNav.ConfirmationArgs =
            restoreFromSavedState(savedStateHandle)
    }
}
