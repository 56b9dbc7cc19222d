/*
 * Describes how to open PaymentFragment: its class, the intent factory and the payment URL
 * arguments. PaymentViewModel reads its offer id, order id and URL back through createArgs.
 */
package com.teldevo.feature.insurance.payment

import androidx.lifecycle.SavedStateHandle
import app.config2.IntentFactory
import app.args.PaymentUrlNav
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState

class PaymentRoute(
    private val args: PaymentUrlNav.PaymentUrlArgs,
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : BaseFragmentRoute() {

    override val fragmentClass = PaymentFragment::class

    override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory

    override val argument: PaymentUrlNav.PaymentUrlArgs
        get() = args

    companion object {
        /**
         * Restores the arguments that were stored for this route from the given handle.
         */
        fun createArgs(savedStateHandle: SavedStateHandle): PaymentUrlNav.PaymentUrlArgs =
            this.restoreFromSavedState(savedStateHandle)
    }

}
