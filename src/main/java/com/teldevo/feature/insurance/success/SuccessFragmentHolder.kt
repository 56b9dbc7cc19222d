/*
 * Describes the route to the success screen. It carries the order-details argument and names
 * SuccessFragment as the fragment to open.
 */
package com.teldevo.feature.insurance.success

import androidx.lifecycle.SavedStateHandle
import app.args.OrderIdNav
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import app.config2.IntentFactory

class SuccessFragmentHolder(
    override val argument: OrderIdNav.OrderDetailsArgs,
    override val intentFactory: IntentFactory,
) : BaseFragmentRoute() {

    override val fragmentClass = SuccessFragment::class

    companion object {
        /**
         * SuccessViewModel calls this to read back the argument stored for this route. The cast
         * throws if the stored argument is of another type.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = restoreFromSavedState(
            savedStateHandle,
        ) as OrderIdNav.OrderDetailsArgs
    }
}
