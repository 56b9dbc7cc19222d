/*
 * Describes how to open the payment method screen: it hosts PaymentMethodFragment through the
 * given intent factory and passes PaymentResultArgs as its argument, which the view model reads
 * back with fromSavedStateHandle.
 */
package com.teldevo.feature.insurance.paymentmethod

import androidx.lifecycle.SavedStateHandle
import app.args.PaymentResultNav.PaymentResultArgs
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory

class PaymentMethodIntentFactory(
    private val args: PaymentResultArgs,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : BaseFragmentRoute() {

    override val fragmentClass = PaymentMethodFragment::class
    override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory
    override val argument: PaymentResultArgs
        get() = args

    companion object {
        /**
         * The as cast is unchecked, so a saved argument of another type throws ClassCastException.
         */
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
        ): PaymentResultArgs = restoreFromSavedState(savedStateHandle) as PaymentResultArgs
    }
}
