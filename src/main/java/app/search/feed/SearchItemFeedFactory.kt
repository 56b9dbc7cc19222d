/*
 * Holds app-wide configuration, session, wishlist, layout, analytics and coroutine dependencies
 * and combines them with a given search service into a legacy search item feed.
 */
package app.search.feed

import app.config2.DataLoader
import app.coroutine.HtgCoroutineScope
import app.di.AnalyticsSink
import app.di.AppConfig
import app.di.UserSession
import app.format.EnvironmentSettings
import grid.ResultsSpanSizeLookup
import app.state.AppPersistentState
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.search.SearchItemFeedLegacy
import com.teldevo.shared.common.search.SearchService

class SearchItemFeedFactory(
    private val localConfig: AppConfig,
    private val appPersistentState: AppPersistentState,
    private val userSession: UserSession,
    private val wishList: WishListRepository,
    private val remoteConfig: DataLoader,
    private val spanSizeLookup: ResultsSpanSizeLookup,
    private val environmentSettings: EnvironmentSettings,
    private val abTestsManager: AnalyticsSink,
    private val csatOnSerpAvailability: SearchCsatGate,
    private val scope: HtgCoroutineScope,
) {

    /**
     * Each call builds a new SearchFeedProvider for the given service, sharing the factory's
     * dependencies. The arguments are positional, so their order, including searchService between
     * spanSizeLookup and environmentSettings, must follow the provider's parameter list.
     */
    fun createFeed(searchService: SearchService): SearchItemFeedLegacy {
        return SearchFeedProvider(
            localConfig,
            appPersistentState,
            userSession,
            wishList,
            remoteConfig,
            spanSizeLookup,
            searchService,
            environmentSettings,
            abTestsManager,
            csatOnSerpAvailability,
            scope,
        )
    }
}
