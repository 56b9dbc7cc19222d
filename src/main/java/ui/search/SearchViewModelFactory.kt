/*
 * Holds the long-lived dependencies a SearchViewModel needs and combines them with per-screen
 * values in createSearchViewModel, so callers supply only the fragment, the shared view models,
 * navigation args and the trackers tied to one screen. The factory keeps no state beyond its
 * constructor properties, so one instance can build view models for several fragments. Several
 * parameter types are import aliases, such as ColumnModifiable for SearchArgs and CookiesKt for
 * ValueStore, so the names in the constructor differ from the classes they refer to.
 */
package ui.search

import app.activity.ActivityActionViewModel
import androidx.fragment.app.Fragment
import app.fieldstore.ValueStore as CookiesKt
import com.teldevo.data.user.SearchHistory
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.ui.screens.search.SearchViewModel2 as MviSearchViewModel
import com.teldevo.ui.screens.search.SearchComparisonManager
import com.teldevo.ui.screens.search.SearchViewModel
import app.ui.common.WishListTracker
import app.ui.common.WishlistUseCase
import app.config2.DataLoader
import app.csat2.CsatCardContent
import app.csat2.CsatSheetPresenterFactory
import app.navigation2.ActionFactory as ResolveDeepLinkActivityActionFactory
import app.search.feed.SearchFeedTracker
import app.filters.PriceFormatter
import app.format.DateFormatters
import app.format.SettingsFlags
import app.tracking5.ScreenVisibilityTracker
import app.feed.offers.CsatCardInjector
import app.feed.offers.OfferCollection
import app.di.orders.SearchDataViewModel as ComposableSearchDataViewModel
import app.performance.PerformanceTracker
import app.offers.price.OfferPriceModelFactory
import app.args.CalendarResultArgs
import app.args.SearchArgs as ColumnModifiable
import app.args.FeedItemNavigation
import app.args.OfferDetailsNavigation
import app.args.ResultsDestination
import app.args.SearchFiltersNavigation
import app.args.SearchNavigationArgs
import app.args.UriArgs
import app.di.AnalyticsSink
import app.di.EnvironmentProvider
import app.di.UserSession
import app.share.ShareLinkBuilder
import app.di.search.StoryTrackingReporter
import app.tracking.Tracker

/**
 * The properties are read only in createSearchViewModel; nearbyTracker may be null and is handed
 * on unchanged.
 */
class SearchViewModelFactory(
    private val tracker: Tracker,
    private val remoteConfig: DataLoader,
    private val userSession: UserSession,
    private val appDateFormatters: DateFormatters,
    private val searchHistory: SearchHistory,
    private val offerSharingHelper: ShareLinkBuilder,
    private val viewedOffersHistory: ViewedOffersHistory,
    private val searchFeedTracking: SearchFeedTracker,
    private val nearbyTracker: OfferCollection?,
    private val mediaPositionLocator: CookiesKt,
    private val wishlistTracker: WishListTracker,
    private val wishListActionManager: WishlistUseCase,
    private val openDetailsRouteFactory: ColumnModifiable,
    private val storyElementsTracker: StoryTrackingReporter,
    private val activityActionHandler: ActivityActionViewModel,
    private val resolveDeepLinkActivityActionFactory: ResolveDeepLinkActivityActionFactory,
    private val openMapRouteFactory: FeedItemNavigation,
    private val openGuestsForResultRouteFactory: SearchFiltersNavigation,
    private val openCalendarForResultRouteFactory: CalendarResultArgs,
    private val openFiltersRouteFactory: ResultsDestination,
    private val compositionPriceStateFactory: OfferPriceModelFactory,
    private val openCustomTabRouteFactory: UriArgs,
    private val abTestsManager: AnalyticsSink,
    private val environmentProvider: EnvironmentProvider,
    private val openAutocompleteRouteFactory: SearchNavigationArgs,
    private val appBuildInfo: SettingsFlags,
    private val performanceTracker: PerformanceTracker,
    private val csatCardComponent: CsatCardContent,
    private val csatCardComponentHandlerFactory: CsatSheetPresenterFactory,
    private val csatSearchFeedDecorator: CsatCardInjector,
    private val searchSessionInfo: SearchSessionInfo,
) {

    // Each call returns a new SearchViewModel; the six parameters are the values that differ
    // between screens and are not held by the factory.
    internal fun createSearchViewModel(
        fragment: Fragment,
        mainViewModel: ComposableSearchDataViewModel,
        args: OfferDetailsNavigation.OfferDetailsArgs,
        comparisonManager: SearchComparisonManager,
        nestedRecyclerImpressionsTracker: ScreenVisibilityTracker,
        mviSearchViewModel: MviSearchViewModel,
    ): SearchViewModel {
        // Arguments are positional and follow SearchViewModel's parameter order, not the order of
        // the factory's properties: wishListActionManager comes before wishlistTracker, and
        // openFiltersRouteFactory before openCalendarForResultRouteFactory, so adding or moving a
        // dependency means matching that constructor exactly. A PriceFormatter is built on each
        // call from the given fragment's resources and environmentProvider, so it is never shared
        // between view models.
        return SearchViewModel(
            fragment,
            tracker,
            remoteConfig,
            userSession,
            appDateFormatters,
            searchHistory,
            offerSharingHelper,
            viewedOffersHistory,
            searchFeedTracking,
            nearbyTracker,
            mediaPositionLocator,
            mainViewModel,
            args,
            comparisonManager,
            wishListActionManager,
            wishlistTracker,
            openDetailsRouteFactory,
            storyElementsTracker,
            nestedRecyclerImpressionsTracker,
            activityActionHandler,
            resolveDeepLinkActivityActionFactory,
            mviSearchViewModel,
            openMapRouteFactory,
            openGuestsForResultRouteFactory,
            openFiltersRouteFactory,
            openCalendarForResultRouteFactory,
            compositionPriceStateFactory,
            openCustomTabRouteFactory,
            abTestsManager,
            PriceFormatter(fragment.resources, environmentProvider),
            openAutocompleteRouteFactory,
            appBuildInfo,
            performanceTracker,
            csatCardComponent,
            csatCardComponentHandlerFactory,
            csatSearchFeedDecorator,
            searchSessionInfo,
        )
    }
}
