package com.teldevo.ui.screens.order

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that invokes a callback for every boolean emission.
 *
 * Useful for triggering side-effect actions based on boolean flow emissions.
 * The emitted value itself is ignored.
 *
 * @param action The callback to execute on each emission
 */
class BooleanTriggerCollector(
    private val action: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Both true and false run the action. Wrap it in TrueFilterCollector to act only on true.
        action()
    }
}
