package offer.sales

import kotlinx.coroutines.flow.Flow

/**
 * One offer's sales arguments: each load emits the new state on eventFlow.
 */
interface CloseableSalesArgumentsSource {
    val eventFlow: Flow<OfferEvent>

    suspend fun loadSalesArguments()
}
