/*
 * Keeps one session's filter list in an atomic reference and announces each change on an event
 * stream. load fills the state once, either from the session cache or from a filter search wrapped
 * in an empty query state. applyFreeText requires that loaded state, fetches a free-text result
 * and folds it in. Both run under one mutex and pass each new state to emitState.
 */
package filterlist

import atomic.value
import com.teldevo.sdk.model.facade.filterlist.FilterListError
import app.environment2.SessionEnvironmentProvider
import app.filter3.FilterDetails
import app.analytics.events.FilterSearchRepository
import app.filter.FreeTextFilterApi
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pricehistogram.PriceHistogramApi

internal class FilterListStore(
	private val config: FilterListConfig,
	private val filterApi: FilterSearchRepository,
	private val freeTextFilterApi: FreeTextFilterApi,
	private val priceHistogramApi: PriceHistogramApi,
	private val filterListCache: FilterListCache,
	private val envHandle: SessionEnvironmentProvider
) : FilterListApi {

	/**
	 * With no replay or buffer, emit suspends until current collectors take the event, and later
	 * collectors never see earlier changes.
	 */
	private val mutableEventStream = MutableSharedFlow<FilterListEvent>()
	override val eventStream: SharedFlow<FilterListEvent> get() = mutableEventStream.asSharedFlow()

	private val currentState = AtomicReference<FilterList>(FilterList.None)
	override val state: FilterList get() = currentState.get()

	/**
	 * Names whose active flag applyFreeTextResult copies from the current filter details.
	 */
	private val maintainedFilters: Set<String> = mutableSetOf()

	/**
	 * Serialises load and applyFreeText so that neither overwrites a state the other has just
	 * read.
	 */
	private val mutex = Mutex()

	private fun createEmptyState(filterDetails: FilterDetails) =
		FilterList.FilterListData(
			filterDetails = filterDetails,
			queriedFilterDetailsList = emptyList(),
			unmatchedQuerySummary = null
		)

	/**
	 * Throws notLoaded while the state is still None, before load has produced data.
	 */
	private fun requireLoadedState(): FilterList.FilterListData {
		return (currentState.value as? FilterList.FilterListData)
			?: throw FilterListError(
				FilterListError2.notLoaded,
				"Call load() first."
			)
	}

	// Publishes a changed state, optionally persisting it in the cache first.
	private suspend fun emitState(filterList: FilterList, storeInCache: Boolean = true) {
		// An equal state is dropped with no cache write and no event.
		if (currentState.value != filterList) {
			if (storeInCache) {
				filterListCache.saveFilterList(filterList, config.sessionId)
			}
			// The state is set before the event goes out, so collectors that read state see the
			// new value.
			currentState.value = filterList
			mutableEventStream.emit(FilterListChangedEvent(filterList))
		}
	}

	override suspend fun applyFreeText(freeText: String) = mutex.withLock {
		val filterList = requireLoadedState()
		val freeTextFilterResult =
			freeTextFilterApi.fetchResponse(freeText, envHandle.session)
		val newFilterList = filterList.applyFreeTextResult(freeTextFilterResult, maintainedFilters)
		emitState(newFilterList)
	}

	override suspend fun load(): Unit = mutex.withLock {
		// Once data is present, later calls touch neither the cache nor the network.
		if (currentState.value != FilterList.None) return

		filterListCache.getFilterList(config.sessionId)?.let {
			// A list read from the cache is not written back to it.
			emitState(it, storeInCache = false)
		} ?: run {
			val filterDetails = filterApi.send(config.searchParameters, envHandle.session)
			emitState(createEmptyState(filterDetails))
		}
	}
}
