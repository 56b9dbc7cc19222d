/*
 * Fetches one offer's summary from the API and exposes it as a current snapshot and as emitted
 * events. fetchContent runs under a mutex. It queries the API for the configured id using the
 * session, picks the matching summary, stores it, then emits it. source() returns the last stored
 * value, which is OfferIdle until a fetch completes.
 */
package domain.repository

import app.environment2.SessionEnvironmentProvider
import app.util.atomic.getValue
import prirara.summary.PriraRaOfferApi
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Repository of an offer summary.
 *
 * @param config repository configuration as offer id and search parameters
 *
 * @param priraRaOfferApi implementation of API used to fetch offer summaries
 *
 */
class OfferSummaryRepository(
    private val config: OfferSummaryConfig,
    private val priraRaOfferApi: PriraRaOfferApi,
    private val environmentHandle: SessionEnvironmentProvider,
) : ContentSource {

    /**
     * With default settings there is no replay and no buffer: emit suspends until every current
     * subscriber takes the event, and events emitted with no subscribers are dropped.
     */
    private val offerEvents = MutableSharedFlow<OfferEvent>()
    private val offerFlow = offerEvents.asSharedFlow()

    private val state = AtomicReference<OfferState>(OfferState.OfferIdle)
    override fun source(): OfferState =
        state.getValue()

    /**
     * The mutex serialises overlapping fetches, so one fetch's store-then-emit never interleaves
     * with another's.
     */
    private val mutex: Mutex = Mutex()

    override suspend fun fetchContent() {
        coroutineScope {
            mutex.withLock {
                val session = environmentHandle.session
                val offerId = config.offerId
                val searchParameters = config.searchParameters
                val response = priraRaOfferApi.fetchOfferSummary(
                    ids = listOf(offerId),
                    searchParams = searchParameters,
                    client = session
                )
                // If no summary matches, every text field becomes null, but the state still
                // becomes OfferData. For example, requesting "42" and getting only "7" back yields
                // OfferData(id="42") with all nulls.
                var offerData =
                    response.summaries.firstOrNull { offerData -> offerData.offerId == offerId }

                val offerDataDomain = OfferState.OfferData(
                    id = offerId,
                    overview = offerData?.overview,
                    offerDescription = offerData?.offerDescription,
                    houseInfo = offerData?.houseInfo,
                    aboutProperty = offerData?.aboutProperty
                )
                // The state is stored before the event is emitted, so a collector that reads
                // source() sees the new value. Emitting inside the lock means a slow collector
                // delays the next fetch.
                state.set(offerDataDomain)
                offerEvents.emit(OfferEvent(offerDataDomain))
            }
        }
    }
}
