/*
 * Loads sales arguments for one offer, keeps the latest result and broadcasts it as a change
 * event. Each load fetches with the current session, matches the main and highlight placements,
 * stores a Data snapshot and then emits it, all under a mutex so loads run one at a time.
 */
package offer.sales

import app.checkout.PlacementMatcher
import app.environment2.SessionEnvironmentProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import sales.SalesArgumentsSource

internal class OfferSalesArgumentsRepository(
    private val config: OfferSalesKey,
    private val offerSalesArgumentsApi: SalesArgumentsSource,
    private val environmentHandle: SessionEnvironmentProvider
) : CloseableSalesArgumentsSource {

    /**
     * This shared flow has no replay and no buffer, so emit suspends until every current collector
     * takes the event, and later collectors miss it.
     */
    private val events = MutableSharedFlow<OfferEvent>()
    override val eventFlow: Flow<OfferEvent> = events.asSharedFlow()

    @Volatile
    private var state: SalesArguments = SalesArguments.None

    // Serializes concurrent loads.
    private val mutex: Mutex = Mutex()

    override suspend fun loadSalesArguments() {
        mutex.lock(null)
        try {
            val arguments = offerSalesArgumentsApi.fetchSalesArguments(config.offerId, environmentHandle.session)
            val detailsMain = PlacementMatcher.matchPlacements(arguments.placements.detailsMain, arguments)
            val detailsHighlight = PlacementMatcher.matchPlacements(arguments.placements.detailsHighlight, arguments)
            val currentData = SalesArguments.Data(
                offerId = config.offerId,
                detailsMain = detailsMain,
                detailsHighlight = detailsHighlight
            )
            state = currentData
            events.emit(OfferSalesArgumentsChangeEvent(currentData))
        } finally {
            mutex.unlock(null)
        }
    }

}
