/*
 * Describes a navigation route to PaymentErrorSheetFragment that carries the error arguments. Its
 * fromSavedState is what PaymentErrorSheetViewModel calls to recover those arguments and their
 * errorId.
 */
package com.teldevo.feature.checkout.error

import androidx.lifecycle.SavedStateHandle
import app.args.ErrorNavigation
import app.base2.FragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory

class PaymentErrorSheetFactory(
    private val args: ErrorNavigation.ErrorArgs,
) : FragmentRoute() {

    override val fragmentClass = PaymentErrorSheetFragment::class

    /**
     * Reading this property always throws, so this route provides no intent factory of its own.
     * Per its message, the sheet is hosted only by MainActivity.
     */
    override val intentFactory: IntentFactory
        get() = throw UnsupportedOperationException(
            "PaymentErrorSheetFragment supports only MainActivity!"
        )

    override val argument: ErrorNavigation.ErrorArgs
        get() = args

    companion object {

        fun fromSavedState(savedStateHandle: SavedStateHandle): ErrorNavigation.ErrorArgs = restoreFromSavedState(
            savedStateHandle
        ) as ErrorNavigation.ErrorArgs
    }
}
