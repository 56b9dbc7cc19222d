/*
 * Keeps one offer load per pair of offer id and search parameters, shared by every visitor
 * registered for that pair, and publishes each visitor's offer through a state flow.
 * registerVisitor and unregisterVisitor keep a visit count per pair in metaByIndex; loading starts
 * on registration and the pair's request is torn down when the count reaches zero. loadOffer
 * launches two coroutines per request: one collects the request's change stream into
 * storeLoadedOffer, the other runs the load and records either the result or a failure. Failures
 * go to the event flow once per pair until it is loaded again, and reloadAll retries every failed
 * pair. The maps are plain collections, read and written from coroutines launched in
 * coroutineScope.
 */
package app.offers

import app.offer.model.Offer2
import app.offer.model.OfferChangedEvent
import app.offer.model.ParcelableBase
import app.offer.model.SessionGateway
import app.search.parameters.SearchParameters
import app.search.list.SectionOfferId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OfferCache(private val sdkOfferFacadeFactory: OfferRequestFactory, private val cacheDurationMillis: Long, private val coroutineScope: CoroutineScope) {
    /**
     * One extra buffer slot with DROP_OLDEST lets tryEmit always succeed without suspending; a
     * slow collector sees only the newest failure.
     */
    private val offerEvents = MutableSharedFlow<Throwable>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val offerEventsFlow: Flow<Throwable> = offerEvents.asSharedFlow()
    private val offerState = MutableStateFlow(VisitorOffers(LinkedHashMap()))
    private val offerStateFlow: Flow<VisitorOffers> = offerState.asStateFlow()


    /**
     * Visitors is a Set, so an equal visitor registered twice is stored once even though the count
     * can rise twice.
     */
    private val metaByIndex = LinkedHashMap<OfferDataIndex, OfferMetaData>()
    private val offerDataByIndex = LinkedHashMap<OfferDataIndex, OfferData>()

    /**
     * Indexes whose last load threw; entry into this set is what triggers a failure event.
     */
    private val failedIndexes = LinkedHashSet<OfferDataIndex>()

    /**
     * At most one change collector per index, so only one request feeds storeLoadedOffer at a
     * time.
     */
    private val collectorJobByIndex = LinkedHashMap<OfferDataIndex, Job>()

    fun getOfferEvents(): Flow<Throwable> {
        return offerEventsFlow
    }

    fun getOfferStateFlow(): Flow<VisitorOffers> {
        return offerStateFlow
    }

    /**
     * The visitor leaves the published map at once; the request is dropped only when the count
     * falls to zero, e.g. 2 becomes 1 and is kept, but 1 becomes 0 and removeOffer runs.
     */
    fun unregisterVisitor(visitor: Visitor) {
        coroutineScope.launch {
            val index = OfferDataIndex(visitor.index.offerId, visitor.parameters)
            val meta = metaByIndex[index] ?: return@launch
            val newMeta = meta.copy(visitCount = meta.visitCount -1, visitors = meta.visitors - visitor)
            offerState.update { it.copy(offersByVisitor = it.offersByVisitor - visitor) }
            if (newMeta.visitCount > 0) {
                metaByIndex[index] = newMeta
            } else {
                removeOffer(index)
            }
        }
    }

    /**
     * Iterates a copy because loadOffer removes each index from failedIndexes while the loop runs.
     */
    fun reloadAll() {
        coroutineScope.launch {
            for(failedIndex in failedIndexes.toList()) {
                loadOffer(failedIndex)
            }
        }
    }

    fun registerVisitor(visitor: Visitor, skipVisitCount: Boolean) {
        coroutineScope.launch {
            val index = OfferDataIndex(visitor.index.offerId, visitor.parameters)
            val meta = metaByIndex[index] ?: OfferMetaData()
            // With skipVisitCount the visitor still receives offers but adds nothing to the count.
            val count = if (!skipVisitCount) meta.visitCount + 1 else meta.visitCount
            val visitors = meta.visitors.toMutableList()
            visitors.add(visitor)
            metaByIndex[index] = meta.copy(visitCount = count, visitors = visitors.toSet())
            loadOffer(index)
        }
    }

    /**
     * The OfferData entry itself stays, so a later registration can reuse its last value within
     * the cache duration.
     */
    private fun removeOffer(index: OfferDataIndex) {
        failedIndexes.remove(index)
        metaByIndex.remove(index)
        offerDataByIndex[index]?.loadingJob?.cancel()
        clearFacade(index, true)
    }

    /**
     * destroy false only ends the loading flag and keeps the facade and its collector, so later
     * changes keep reaching visitors.
     */
    private fun clearFacade(index: OfferDataIndex, destroy: Boolean) {
        if (destroy) {
            collectorJobByIndex.remove(index)?.cancel()
        }
        val offerData = offerDataByIndex[index] ?: return
        offerDataByIndex[index] = offerData.copy(facade = if (destroy) null else offerData.facade, isLoading = false, loadingJob = null)
    }

    private fun recordFailure(index: OfferDataIndex, throwable: Throwable) {
        if (!failedIndexes.contains(index)) {
            failedIndexes.add(index)
            offerEvents.tryEmit(throwable)
        }
    }

    /**
     * Returns early while a load is running, and serves a complete value still within
     * cacheDurationMillis, e.g. with 60000 a value loaded 30000 ms ago is reused, but one loaded
     * 90000 ms ago starts a new request.
     */
    private suspend fun loadOffer(index: OfferDataIndex) {
        failedIndexes.remove(index)
        val data = offerDataByIndex[index]
        if (data != null) {
            if (data.isLoading) {
                return
            }
            // A complete value loaded within the cache duration is reused
            if (data.lastLoadedValue != null && data.lastLoadedTimestamp != null
                && data.lastLoadedValue.status.isLoaded && data.lastLoadedValue.status.isComplete
                && data.lastLoadedValue.status.isSet && data.lastLoadedValue.status.isAvailable
                && System.currentTimeMillis() - data.lastLoadedTimestamp < cacheDurationMillis) {
                val meta = metaByIndex[index]
                if (meta != null) {
                    val cachedValue = data.lastLoadedValue
                    offerState.update { state -> state.copy(offersByVisitor = state.offersByVisitor + meta.visitors.associateWith { cachedValue }) }
                }
                return
            }
        }
        val oldData = offerDataByIndex[index] ?: OfferData(facade = null, lastLoadedValue = null, lastLoadedTimestamp = null)

        val offerFacade = sdkOfferFacadeFactory.createRequest(index.offerId, index.parameters)
        offerDataByIndex[index] = oldData.copy(facade = offerFacade, isLoading = true)

        // Cancelling the previous collector stops the old facade from overwriting values from the
        // new one.
        collectorJobByIndex.remove(index)?.cancel()
        collectorJobByIndex[index] = coroutineScope.launch {
            // onStart seeds the stream with the facade's current offer, so visitors get a value
            // before any change event.
            val changedEvents = offerFacade.offerChanges.onStart { emit(OfferChangedEvent(offerFacade.currentOffer)) }
            // distinctUntilChanged keeps repeated equal offers from reaching storeLoadedOffer.
            val states = OfferStateFlow(changedEvents).distinctUntilChanged()
            states.collect(OfferStateCollector(index))
        }

        val loadingJob = coroutineScope.launch {
            try {
                offerFacade.loadOffer(false)
                // The loading flag is cleared before storing, and the store refreshes the
                // timestamp that the cache check compares.
                clearFacade(index, false)
                storeLoadedOffer(index, offerFacade.currentOffer)
            }
            catch (throwable: Throwable) {
                // Cancellation comes from removeOffer, which clears the facade itself; it is no
                // failure to report.
                if (throwable is CancellationException) throw throwable
                clearFacade(index, true)
                recordFailure(index, throwable)
            }
        }

        val currentData = offerDataByIndex[index] ?: return
        // Storing the job lets removeOffer cancel an unfinished load.
        offerDataByIndex[index] = currentData.copy(loadingJob = loadingJob)
    }

    /**
     * The timestamp is refreshed even when the offer is unchanged, but only a changed offer is
     * republished to all visitors of the index.
     */
    private fun storeLoadedOffer(index: OfferDataIndex, offer: Offer2?) {
        val data = offerDataByIndex[index] ?: return
        val newData = data.copy(lastLoadedTimestamp = System.currentTimeMillis())
        if (newData.lastLoadedValue == offer) {
            offerDataByIndex[index] = newData
            return
        }
        offerDataByIndex[index] = newData.copy(lastLoadedValue = offer)

        val meta = metaByIndex[index] ?: return
        val newOffers = offerState.value.offersByVisitor.toMutableMap()
        for (visitor in meta.visitors) {
            newOffers[visitor] = offer
        }
        offerState.update { it.copy(offersByVisitor = newOffers) }
    }

    private inner class OfferStateCollector(val index: OfferDataIndex) : FlowCollector<Offer2?> {
        override suspend fun emit(value: Offer2?) {
            storeLoadedOffer(index, value)
        }
    }

    // Maps facade events to the offer they carry, or null for any other event
    private class OfferStateFlow(val upstream: Flow<ParcelableBase>) : Flow<Offer2?> {
        override suspend fun collect(collector: FlowCollector<Offer2?>) {
            upstream.collect(OfferStateFlowCollector(collector))
        }

        private class OfferStateFlowCollector(val downstream: FlowCollector<Offer2?>) : FlowCollector<ParcelableBase> {
            override suspend fun emit(value: ParcelableBase) {
                downstream.emit(if (value is OfferChangedEvent) value.offer else null)
            }
        }
    }

    /**
     * visitCount decides when the request is removed; visitors decides who receives its offer.
     */
    data class OfferMetaData(val visitCount: Int = 0, val visitors: Set<Visitor> = emptySet())

    data class OfferDataIndex(val offerId: String, val parameters: SearchParameters)

    /**
     * lastLoadedValue and lastLoadedTimestamp outlive the facade, which is what allows reuse after
     * removal.
     */
    data class OfferData(val facade: SessionGateway?, val isLoading: Boolean = false, val loadingJob: Job? = null, val lastLoadedValue: Offer2?, val lastLoadedTimestamp: Long?)

    data class Visitor(val index: SectionOfferId, val parameters: SearchParameters)

    data class VisitorOffers(val offersByVisitor: Map<Visitor, Offer2?>)
}
