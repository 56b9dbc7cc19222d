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

    private val fragmentClass = PaymentFragment::class

    /**
     * The route always opens PaymentFragment inside the activity built by the injected intent
     * factory.
     */
    override fun getFragmentClass() = fragmentClass

    override fun getIntentFactory() = fragmentHolderActivityIntentFactory

    override fun getArgument() = args

    companion object {
        /**
         * PaymentViewModel calls this in its constructor to rebuild the route arguments from its
         * SavedStateHandle.
         */
        fun createArgs(savedStateHandle: SavedStateHandle): PaymentUrlNav.PaymentUrlArgs =
            this.restoreFromSavedState(savedStateHandle)
    }

}
