/*
 * Creates FilterListStore instances for one config and session provider, reusing API clients built
 * once per factory and the FilterListCache object. Each createStore call still gives a new store
 * with its own state, event stream and mutex.
 */
package filterlist

import app.environment2.SessionEnvironmentProvider
import app.analytics.events.FilterSearchRepository
import app.filter.FreeTextFilterApi
import pricehistogram.PriceHistogramApiFactory

internal class FilterListStoreFactory(
	private val config: FilterListConfig,
	private val envHandle: SessionEnvironmentProvider
) {

	private val filterApi = FilterSearchRepository()
	private val freeTextFilterApi = FreeTextFilterApi()
	private val priceHistogramApi = PriceHistogramApiFactory()
	private val filterListCache = FilterListCache

	fun createStore(): FilterListApi = FilterListStore(
		config = config,
		filterApi = filterApi,
		freeTextFilterApi = freeTextFilterApi,
		priceHistogramApi = priceHistogramApi,
		filterListCache = filterListCache,
		envHandle = envHandle
	)
}
