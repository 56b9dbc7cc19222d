/*
 * Streams loaded sales-argument data for one feed index, paired with that index. Load requests run
 * on a per-call facade, and the facade's event flow supplies the results, keeping only change
 * events that carry Data.
 */
package app.details2

import com.teldevo.shared.common.model.feed.SearchFeedIndex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import offer.sales.OfferSalesArgumentsChangeEvent
import offer.sales.SalesArguments

class SalesPriceUpdateFlow(
    private val salesArgumentsFacadeProvider: OfferRequestFactory
) {

    internal fun observePriceUpdates(
        searchFeedIndex: SearchFeedIndex,
        priceUpdateEventFlow: Flow<Unit>
    ): Flow<Pair<SearchFeedIndex, SalesArguments.Data>> {
        // Created once when the method is called, not per collection, so every collector of the
        // returned flow shares this facade.
        val salesArgsFacade = salesArgumentsFacadeProvider.createOfferRequest(searchFeedIndex)
        // Emits once right away, then refreshes the facade on start and on every price update.
        return flow {
            // This single Unit lets combine forward facade events; nothing later in this block
            // reaches combine.
            emit(Unit)
            // The onStart Unit only reaches onEach, causing one initial load; collection suspends
            // here while price updates keep arriving.
            priceUpdateEventFlow
                .onStart { emit(Unit) }
                .onEach { salesArgsFacade.loadSalesArguments() }
                .collect()
        }
            .combine(salesArgsFacade.eventFlow) { _, event -> event }
            .filterIsInstance<OfferSalesArgumentsChangeEvent>()
            .map { it.salesArguments }
            .filterIsInstance<SalesArguments.Data>()
            .map { searchFeedIndex to it }
    }
}
