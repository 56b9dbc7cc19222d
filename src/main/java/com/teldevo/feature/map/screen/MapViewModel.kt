/*
 * Drives the map search screen. UI events arrive through onEventReceived and are dispatched to
 * four controllers and a tracking presenter. The four controllers share one MutableStateFlow of
 * MapViewState, which is restored under a saved-state key and exposed as uiState. Search data
 * comes from a shared-data object looked up by the id in the screen arguments and is wrapped in a
 * SearchFeedRepository whose errors are logged from init. Filter, guest and calendar changes
 * funnel into restartSearch, which routes the repository update through the network-state source,
 * while going back also emits the selected offer id as a result.
 */
package com.teldevo.feature.map.screen

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.CalendarResultArgs
import app.args.ResultsDestination
import app.args.SearchArgs
import app.args.SearchFiltersNavigation
import app.args.SearchNavigationArgs
import app.args.VisibleOfferResultNav
import app.booking.summary.RatingStars
import app.booking.util.BookingTextFormatter
import app.context.toBroadcastFlow
import app.di.AnalyticsSink
import app.di.conversation.MapResultHolder
import app.di.conversation.MapScreenDelegate
import app.di.orders.SearchDataViewModel
import app.di.orders.getSearchSharedData
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorUtils
import app.format.DateFormatters
import app.config2.DataLoader
import app.coroutines.IoCoroutineDispatcher
import fragmentviewmodel.NetworkStateSource
import fragmentviewmodel.doWhenActive
import app.listing2.SearchFeedPrefetcher
import app.listing2.SearchFeedRepository
import app.map.search.MapFeedController
import app.map.search.MapSearchController
import app.map.search.MapSearchController2
import app.map.search.MapSearchController3
import app.map.search.MapTrackingPresenter
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import app.tracking.Tracker
import com.teldevo.feature.map.MapErrorCategory
import com.teldevo.shared.common.model.Image
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.GeoBounds
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.search.HeaderData
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Parameters without val are read only by the property initializers below and are not stored as
 * fields.
 */
class MapViewModel(
    private val networkStateListener: NetworkStateSource,
    private val openDetailsRouteFactory: SearchArgs,
    private val performanceTracker: PerformanceTracker,
    openAutocompleteRouteFactory: SearchNavigationArgs,
    remoteConfig: DataLoader,
    appDateFormatters: DateFormatters,
    searchServiceInteractor: SearchFeedPrefetcher,
    openFiltersRouteFactory: ResultsDestination,
    openCalendarForResultRouteFactory: CalendarResultArgs,
    openGuestsForResultRouteFactory: SearchFiltersNavigation,
    ioDispatcher: IoCoroutineDispatcher,
    abTestsManager: AnalyticsSink,
    tracker: Tracker,
    private val mainViewModel: SearchDataViewModel,
    savedStateHandle: SavedStateHandle
) : NavViewModel(savedStateHandle) {

    override var tracker: Tracker = tracker

    override val trackingState: ScreenTracking = TrackingScreen.MAP.remember()

    override val logger: HtgErrorSubCategory = MapErrorCategory.map

    /**
     * Parsed screen arguments; sharedDataId, searchSessionId and visibleFeedItemSearchIndex are
     * read from it below.
     */
    private val args = MapScreenDelegate.fromSavedStateHandle(savedStateHandle)

    /**
     * Looked up by the id from args; the details route built in onEventReceived passes the same
     * sharedDataId on, so both screens resolve the same shared data.
     */
    private val searchSharedData = mainViewModel.getSearchSharedData(args.sharedDataId)

    private val searchService = searchSharedData.searchService

    /**
     * Wraps the shared data so searches started here go through the prefetcher on the IO
     * dispatcher.
     */
    private val searchFeedRepository = SearchFeedRepository(searchSharedData, searchServiceInteractor, ioDispatcher)

    /**
     * The four controllers below receive this same flow, and restartSearch also writes to it.
     * restoreStateFlow ties it to MVI_MAP_VIEW_MODEL_STATE in the saved state, which is why
     * MapViewState and every nested type are Parcelable.
     */
    private val viewModelState = MutableStateFlow(MapViewState()).restoreStateFlow(MVI_MAP_VIEW_MODEL_STATE)

    /**
     * Read-only view of the state for the screen and for mapHandler, which gets this rather than
     * the mutable flow.
     */
    val uiState = viewModelState.toBroadcastFlow()

    /**
     * Built on first use rather than during construction; the first use comes through
     * markerHandler in init or through an event handler.
     */
    private val mapHandler by lazy {
        MapTrackingPresenter(
            tracker,
            searchService,
            trackingState,
            uiState,
            this,
            abTestsManager
        )
    }

    /**
     * Receives emitRoute as a callback, so the filters, calendar, guests and autocomplete routes
     * it builds leave through the same navigation channel as this class.
     */
    private val markersHandler = MapSearchController3(
        viewModelState,
        searchFeedRepository,
        searchService,
        appDateFormatters,
        this,
        this::emitRoute,
        args.searchSessionId,
        openFiltersRouteFactory,
        openCalendarForResultRouteFactory,
        openGuestsForResultRouteFactory,
        openAutocompleteRouteFactory,
        remoteConfig
    )

    private val offersHandler = MapSearchController2(
        viewModelState,
        searchFeedRepository,
        this,
        performanceTracker,
        networkStateListener
    )

    /**
     * Also lazy and depends on mapHandler; its first access is the observeSearchParams call in
     * init, which therefore builds mapHandler as well.
     */
    private val markerHandler by lazy {
        MapFeedController(
            viewModelState,
            searchFeedRepository,
            mapHandler,
            this
        )
    }

    /**
     * Gets restartSearch as a callback, so any search it restarts takes the same network-gated
     * path as the filter, guest and calendar updates.
     */
    private val filtersHandler = MapSearchController(viewModelState, searchService, this, this::restartSearch)

    init {
        // Collects repository errors for as long as this coroutine runs and logs each one under
        // the map category.
        launch {
            searchFeedRepository.errors.collect {
                HtgErrorUtils.logThrowableWithDefaults(it, MapErrorCategory.map)
            }
        }

        // Runs after every property above is initialised, passing along the feed index the caller
        // marked as visible.
        markerHandler.observeSearchParams(args.visibleFeedItemSearchIndex)
    }

    /**
     * Hands doWhenActive a callback that sets isLoading to the inverse of hasInternet (offline
     * gives true) and a block that pushes the new params into the repository; when each one runs
     * is decided by doWhenActive.
     */
    private fun restartSearch(params: SearchParams) {
        networkStateListener.doWhenActive(this, { hasInternet ->
            viewModelState.update { it.copy(isLoading = !hasInternet) }
        }, true) {
            searchFeedRepository.updateSearchParams(params)
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        // Events of other BaseEvent types are ignored here.
        if (event !is MapEvent) {
            return
        }
        when (event) {
            MapEvent.OnRedoSearchClick -> {
                // The trace starts before the search is triggered, so its timing covers the whole
                // new search; the reset branch below does the same.
                performanceTracker.startTrace(PerformanceEvent2.MAP_SEARCH_READY)
                filtersHandler.applyGeoBoundsToSearch()
                mapHandler.onLocationChanged()
            }

            MapEvent.OnResetMapClick -> {
                performanceTracker.startTrace(PerformanceEvent2.MAP_SEARCH_READY)
                filtersHandler.restartSearchIfNeeded()
                mapHandler.onFilterReset()
            }

            MapEvent.OnFiltersClick -> markersHandler.openFilters()
            MapEvent.OnLocationClick -> markersHandler.toggleSearchArea()
            MapEvent.OnGuestsClick -> markersHandler.openGuests()
            // The tracking call comes first, then the calendar route is emitted.
            MapEvent.OnCalendarClick -> {
                mapHandler.onGoToCalendar()
                markersHandler.openCalendar()
            }

            MapEvent.OnMapDrag -> mapHandler.onMapDragged()

            MapEvent.OnDiscountInfoClick -> markerHandler.markResultsShown()
            MapEvent.OnDiscountInfoDismissRequest -> markerHandler.resetLoadingFlags()

            is MapEvent.OnFiltersUpdate -> {
                // Unlike the guests and calendar updates, a filters update is also reported to the
                // tracking presenter.
                restartSearch(event.searchParams)
                mapHandler.onFilterMobileApplied()
            }

            is MapEvent.OnGuestsUpdate -> restartSearch(event.searchParams)
            is MapEvent.OnCalendarUpdate -> restartSearch(event.searchParams)
            is MapEvent.OnLocationUpdate -> filtersHandler.applySearchParams(event.searchParams)
            is MapEvent.OnInitialBoundsSet -> filtersHandler.setGeoBounds(event.bounds)

            is MapEvent.OnMapMarkerClick -> {
                // A null marker passes null for both the index and the style.
                val searchFeedIndex = event.marker?.searchFeedIndex
                markerHandler.loadFeed(searchFeedIndex, event.marker?.style)
            }

            is MapEvent.OnVisibleMapBoundsUpdate -> filtersHandler.onMapBoundsChanged(event.newBounds)

            is MapEvent.OnOfferCardClick -> {
                // Emits the details route with the MAP caller type, the serp_map tracking source
                // and this screen's sharedDataId.
                emitRoute(
                    openDetailsRouteFactory.create(
                        SearchArgs.Args(
                            searchFeedIndex = event.searchFeedIndex,
                            callerType = SearchArgs.CallerType.MAP,
                            sourceFoTracking = "serp_map",
                            sharedDataId = args.sharedDataId
                        )
                    )
                )
            }
        }
    }

    override fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.GoBack -> {
                // The result is emitted before super handles GoBack, so it is queued ahead of the
                // back navigation; selectedOfferId is null when no offer card is selected.
                val resultKey = VisibleOfferResultNav.ComposeResultKey.SERP
                val selectedOfferId = viewModelState.value.selectedOffer?.searchFeedIndex?.offerId
                val visibleOfferResultArgs =
                    VisibleOfferResultNav.VisibleOfferResultArgs(selectedOfferId, resultKey)
                emitRoute(MapResultHolder(visibleOfferResultArgs))
                super.handleNavigationEvent(event)
            }

            else -> {
                super.handleNavigationEvent(event)
            }
        }
    }

    /**
     * Whole screen state in one Parcelable value; handlers replace it through copy inside update
     * instead of mutating fields.
     */
    @Parcelize
    data class MapViewState(
        val selectedOffer: OfferCard? = null,
        val isLoading: Boolean = false,
        val markers: List<Marker> = emptyList(),
        val displayBounds: DisplayBounds? = null,
        val currentlyVisibleBounds: GeoBounds? = null,
        val isRedoSearchButtonVisible: Boolean = false,
        val initialSearchParams: SearchParams? = null,
        val isInitialSearch: Boolean = true,
        val headerData: HeaderData = HeaderData(),
        val isHeaderExpanded: Boolean = false,
        val showDiscountInfo: Boolean = false,
    ) : Parcelable {

        /**
         * True only when all three flags are off; for example, isLoading false and the redo button
         * hidden but isInitialSearch still true gives false.
         */
        val isIdle: Boolean
            get() = !isRedoSearchButtonVisible && !isLoading && !isInitialSearch

        /**
         * Either bounds handed in together with whether to animate the move (ProvidedBounds), or
         * bounds already applied (AppliedBounds).
         */
        @Parcelize
        sealed class DisplayBounds : Parcelable {

            @Parcelize
            data class ProvidedBounds(
                val geoBounds: GeoBounds,
                val isAnimate: Boolean
            ) : DisplayBounds()

            @Parcelize
            data class AppliedBounds(val geoBounds: GeoBounds) : DisplayBounds()
        }

        @Parcelize
        data class OfferCard(
            val searchFeedIndex: SearchFeedIndex,
            val summary: String,
            val generalTitle: String,
            val rating: RatingStars,
            val price: OfferPriceInfo?,
            val images: List<Image>?,
            val isAlternative: Boolean
        ) : Parcelable {
            companion object OfferCardFactory {
                /**
                 * Builds a card from a feed item; summary comes from
                 * BookingTextFormatter.getTitleText, a null generalTitle becomes an empty string,
                 * and isAlternative is copied from the item's type.
                 */
                fun create(offerItem: OfferItem, info: OfferPriceInfo?) = OfferCard(
                    offerItem.searchFeedIndex,
                    BookingTextFormatter.getTitleText(offerItem.offer),
                    offerItem.offer.generalTitle ?: "",
                    RatingStars.fromRating(offerItem.offer.ratings),
                    info,
                    offerItem.offer.images,
                    offerItem.type.isAlternative
                )
            }
        }

        /**
         * One map pin, tied to its feed entry by searchFeedIndex and placed at geoLocation.
         */
        @Parcelize
        data class Marker(
            val searchFeedIndex: SearchFeedIndex,
            val priority: Int,
            val content: MarkerContent,
            val isSelected: Boolean,
            val type: MarkerType,
            val style: MarkerStyle,
            val geoLocation: LatLon
        ) : Parcelable {

            /**
             * A pin either shows no label or shows the given text.
             */
            @Parcelize
            sealed class MarkerContent : Parcelable {
                @Parcelize
                object EmptyMarkerContent : MarkerContent()

                @Parcelize
                data class TitleMarkerContent(val text: String) : MarkerContent()
            }
        }

        enum class MarkerType {
            MAIN, ALTERNATIVE, WISH_LIST;

            val isWishList get() = this == WISH_LIST

            /** Wish-list markers stay on the map when overlapping markers are thinned out. */
            fun isFixed() = isWishList
        }

        enum class MarkerStyle {
            PRIMARY, SECONDARY
        }

    }


    /**
     * Events sent from the map screen; the update events carry complete SearchParams, which
     * restartSearch or filtersHandler consume as they are.
     */
    sealed class MapEvent : BaseEvent() {
        data class OnMapMarkerClick(val marker: MapViewState.Marker?) : MapEvent()
        data class OnOfferCardClick(val searchFeedIndex: SearchFeedIndex) : MapEvent()
        data class OnFiltersUpdate(val searchParams: SearchParams) : MapEvent()
        data class OnCalendarUpdate(val searchParams: SearchParams) : MapEvent()
        data class OnGuestsUpdate(val searchParams: SearchParams) : MapEvent()
        data class OnLocationUpdate(val title: String, val searchParams: SearchParams) : MapEvent()
        data object OnFiltersClick : MapEvent()
        data object OnLocationClick : MapEvent()
        data object OnGuestsClick : MapEvent()
        data object OnCalendarClick : MapEvent()
        data object OnRedoSearchClick : MapEvent()
        data object OnResetMapClick : MapEvent()
        data object OnMapDrag : MapEvent()
        data object OnDiscountInfoClick : MapEvent()
        data object OnDiscountInfoDismissRequest : MapEvent()
        data class OnVisibleMapBoundsUpdate(val newBounds: GeoBounds) : MapEvent()
        /**
         * Bounds may be null here and are passed to filtersHandler.setGeoBounds unchanged.
         */
        data class OnInitialBoundsSet(val bounds: GeoBounds?) : MapEvent()
    }

    private companion object {
        /**
         * Saved-state key under which restoreStateFlow stores and restores MapViewState.
         */
        private const val MVI_MAP_VIEW_MODEL_STATE = "mvi_map_view_model_state"
    }
}
