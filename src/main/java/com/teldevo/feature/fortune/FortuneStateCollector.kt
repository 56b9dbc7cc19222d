package com.teldevo.feature.fortune

import app.base2.Route
import kotlinx.coroutines.flow.FlowCollector
import navigation.routes.BackRoute

/**
 * Routes are turned into events on the fragment's own view model.
 */
class FortuneStateCollector(private val fragment: FortuneFragment) : FlowCollector<Route> {
    /**
     * Each route is handled before the next is taken from the flow.
     */
    override suspend fun emit(value: Route) = handleState(value)

    // A back route closes the fortune screen; other routes are ignored here.
    suspend fun handleState(change: Route) {
        when (change) {
            is BackRoute ->
                fragment.viewModel.dispatchEvent(FortuneViewModel.FortuneEvent.DismissRequest)
        }
    }
}
