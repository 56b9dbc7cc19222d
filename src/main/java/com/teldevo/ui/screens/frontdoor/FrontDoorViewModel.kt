package com.teldevo.ui.screens.frontdoor

import app.args.LocationResultNav
import app.args.SearchNavigationArgs
import app.state2.SearchStateHolder
import app.tracking.ScreenTracked
import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen
import tabs.BaseScreenPresenter

/**
 * The front door, where a search starts. Its search button opens the autocomplete as a new search;
 * the location picked there becomes the search tab's pending search and the search page is opened.
 */
@ScreenTracked(TrackingScreen.FRONT_DOOR)
class FrontDoorViewModel(
    tracker: Tracker,
    private val searchPageArgumentProvider: SearchStateHolder,
    private val openAutocompleteRouteFactory: SearchNavigationArgs,
    private val openSearch: () -> Unit,
) : BaseScreenPresenter(tracker) {

    /**
     * The layout's search button. The autocomplete goes back here once a location is picked.
     */
    fun onComposeButtonClick() {
        navigate(
            openAutocompleteRouteFactory.createFragment(
                SearchNavigationArgs.Arguments(
                    isNewSearch = true,
                    navigateBackOnResult = true,
                    resultKey = LocationResultNav.LocationResultKey.NEW_SEARCH,
                )
            )
        )
    }

    fun onLocationResult(result: LocationResultNav.LocationResultArgs) {
        searchPageArgumentProvider.updateSearch(result.searchParams, result.searchOrigin)
        openSearch()
    }
}
