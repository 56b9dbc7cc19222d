/*
 * Two-page search tab with a front door page and a results page. The results page is chosen
 * whenever the search service or the state holder has search params. Back on the results page
 * clears filters and swaps it for the front door. Building the results fragment starts the SERP
 * trace and passes the holder's consumed state to the fragment as arguments.
 */
package com.teldevo.ui.screens.main.tabs

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.state2.SearchStateHolder
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.frontdoor.FrontDoorFragment
import app.di.orders.SearchDataViewModel
import app.pages.NavigationTracker
import app.pages.NavigationTracker.PageChange
import app.pages.Page
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import search.SearchArguments
import ui.search.SearchFragment
import app.search6.searchService
import tabs.BaseTabFragment
import app.tracking.ScreenTracked

class SearchTab(
    private val searchTabArgumentProvider: SearchStateHolder,
    private val mainViewModel: SearchDataViewModel,
    private val performanceTracker: PerformanceTracker,
) : NavigationTracker("search") {

    private val pages: Array<Page> = arrayOf(
        FrontDoorPage(),
        SearchPage(),
    )

    /**
     * Either source is enough: with no params in the service but params in the holder, this still
     * returns pages[1].
     */
    override val currentPage: Page
        get() = if (hasSearchParams() || searchTabArgumentProvider.state.searchParams != null) {
            pages[1]
        } else {
            pages[0]
        }

    override fun getPages(): Array<Page> = pages

    /**
     * Identity check against the results page. Returning true consumes back; false lets the caller
     * handle it.
     */
    override fun shouldInterceptFragment(fragment: Fragment): Boolean =
        if (currentPage === pages[1]) {
            // Filters are cleared before the replace change is published.
            clearFilters()
            publishChange(PageChange.replacePage(pages[1], pages[0]))
            true
        } else {
            false
        }

    private fun clearFilters() {
        mainViewModel.searchService.clearFilters()
    }

    private fun hasSearchParams(): Boolean {
        return mainViewModel.searchService.searchParams != null
    }

    @ScreenTracked(TrackingScreen.FRONT_DOOR)
    inner class FrontDoorPage : Page() {
        override val currentPage: BaseTabFragment<*, *, *>
            get() = FrontDoorFragment.execute()

        fun openSearch() {
            publishChange(PageChange.addPage(pages[1]))
        }
    }

    @ScreenTracked(TrackingScreen.SEARCH)
    inner class SearchPage : Page() {
        override val currentPage: BaseTabFragment<*, *, *>
            get() {
                // The trace starts each time this getter is read, which is once per fragment
                // built.
                performanceTracker.startTrace(PerformanceEvent2.SERP_SCREEN_READY)
                return createFragment()
            }

        private fun createFragment(): SearchFragment {
            return SearchFragment().apply {
                // Keyed by the SearchArguments class name; consumeState is called once for each
                // fragment created.
                arguments = bundleOf(
                    SearchArguments::class.java.name to searchTabArgumentProvider.consumeState(),
                )
            }
        }
    }

    companion object
}
