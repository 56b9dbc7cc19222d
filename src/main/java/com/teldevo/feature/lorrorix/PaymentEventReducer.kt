/*
 * Feeds payment events carried by route emissions into the view model's state through the state
 * interactor's reduce.
 */
package com.teldevo.feature.lorrorix

import app.booking.nav.PaymentEventRoute
import app.booking.nav.RouteBase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PaymentEventReducer(
    private val viewModel: LorroRixViewModel,
) : FlowCollector<RouteBase> {
    override suspend fun emit(value: RouteBase) {
        // Only PaymentEventRoute is handled and other routes are ignored; update applies reduce to
        // the current state and may rerun it if the state changes meanwhile.
        when (value) {
            is PaymentEventRoute -> {
                viewModel.readStateFlow().update { state ->
                    viewModel.readStateInteractor().reduce(state, value.event)
                }
            }
        }
    }
}
