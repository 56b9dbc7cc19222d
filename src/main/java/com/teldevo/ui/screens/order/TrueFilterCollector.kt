package com.teldevo.ui.screens.order

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that filters boolean values, passing through only true emissions.
 *
 * Acts as a predicate filter: forwards a true value to the downstream collector
 * and drops false values.
 *
 * @param downstream The collector to receive true values
 */
class TrueFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are dropped silently, so the downstream collector only ever receives true.
        if (value) {
            downstream.emit(value)
        }
    }
}
