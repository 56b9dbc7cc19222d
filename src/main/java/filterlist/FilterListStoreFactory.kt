package filterlist

import app.environment2.SessionEnvironmentProvider
import filtersearch.DefaultFilterSearchRepository
import freetext.DefaultFreeTextFilterApi
import pricehistogram.PriceHistogramApiFactory

/**
 * Every store it creates shares the same API clients and cache, but has its own state, mutex and
 * event stream.
 */
class FilterListStoreFactory(
	private val config: FilterListConfig,
	private val envHandle: SessionEnvironmentProvider
) {

	private val filterApi = DefaultFilterSearchRepository()
	private val freeTextFilterApi = DefaultFreeTextFilterApi()
	private val priceHistogramApi = PriceHistogramApiFactory()
	/**
	 * One shared cache object for all factories. Stores are kept apart only by config.sessionId.
	 */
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
