/*
 * Search service for the wishlist. It reuses the general search service but builds its own feed
 * and its own analytics tagging. Each createSearchFeed call chains a prioritized loader through
 * adapters into a deleted-offers filter, keeps that filter, and returns it wrapped as an
 * observable feed. Offers added to or removed from the wishlist are restored or hidden in the kept
 * filter instead of being reloaded, and refresh reapplies the current search params when there are
 * any. Filters are not supported here.
 */
package app.search

import app.errors2.HtgErrorUtils as ErrorUtils
import app.feed.filter.DeletedOffersFilterFeed
import app.feed.tracking.SearchFeedAdapter
import app.feed.tracking.SearchLoaderConvertible
import app.config2.DataLoader
import app.config2.SearchService2
import app.format.SettingsFlags
import app.livesearch.SearchLoader
import app.offers.SearchFeedFactory
import app.search7.ObservableSearchFeed
import app.search7.ScheduledSearchWebService
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.LoaderPrioritizationOptions
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchParams
import org.json.JSONObject

class WishlistSearchFeed(
    searchWebService: SearchService2,
    sdkSearchFeedFactory: SearchFeedFactory,
    remoteConfig: DataLoader,
    appBuildInfo: SettingsFlags
) : SearchServiceImpl(
    searchWebService,
    sdkSearchFeedFactory,
    remoteConfig,
    appBuildInfo
), WishListService {

    /**
     * Kept as a field because the constructor parameter is only passed to the superclass and could
     * not otherwise be reached from createSearchFeed.
     */
    private val searchWebService2 = searchWebService
    /**
     * Filter of the most recently created feed. It is null until createSearchFeed runs, so calls
     * to add and remove before then do nothing.
     */
    private var searchFeed: DeletedOffersFilterFeed? = null

    override fun refresh() {
        this.currentSearchParams()?.let { setSearchParams(it) }
    }

    override fun addToFeed(searchFeedIndex: SearchFeedIndex) {
        searchFeed?.restoreOffer(searchFeedIndex)
    }

    override fun removeFromFeed(searchFeedIndex: SearchFeedIndex) {
        searchFeed?.markOfferDeleted(searchFeedIndex)
    }

    override fun createSearchFeed(searchParams: SearchParams): SearchFeed {
        // Combines the two visited-offer flags with a bitwise OR so the loader applies both at
        // once.
        val loaderPrioritizationOptions =
            LoaderPrioritizationOptions(LoaderPrioritizationOptions.lockedVisitedOffers.valueInt or LoaderPrioritizationOptions.unremovableVisitedOffers.valueInt)
        val loader = SearchLoader(
            searchParams,
            loaderPrioritizationOptions,
            ScheduledSearchWebService(searchWebService2)
        )
        val searchLoaderConvertible = SearchLoaderConvertible(loader)
        this.searchFeed = DeletedOffersFilterFeed(
            SearchFeedAdapter(
                searchLoaderConvertible
            )
        )
        // requireNotNull gives a non-null type, because the mutable field cannot be smart cast.
        return ObservableSearchFeed(
            requireNotNull(
                this.searchFeed
            )
        )
    }

    override val filters: Filters? get() {
        throw UnsupportedOperationException()
    }

    override fun applyAnalytics(analyticsData: AnalyticsData?): AnalyticsData? {
        val data = analyticsData?.search?.data
        if (analyticsData == null || data == null) {
            return analyticsData
        }

        // Tags the search analytics payload as coming from the wishlist screen
        return try {
            // For example, data with screen set to search and a query key comes out with the same
            // query key and screen set to wishlist. A payload with no screen key gains one.
            // Settings are carried over unchanged.
            val jSONObject = JSONObject(data)
            jSONObject.remove("screen")
            jSONObject.put("screen", "wishlist")
            AnalyticsData(AnalyticsData.SearchAnalytics(jSONObject.toString()), analyticsData.settings)
        } catch (e: Exception) {
            analyticsData.also {
                ErrorUtils.logThrowable(
                    IllegalStateException(
                        "Failed to decorate $analyticsData",
                        e
                    ), AppErrorCategory.wishlist
                )
            }
        }
    }
}
