/*
 * Chooses between a single-wishlist page and the catalogue page. The single page is used when a
 * current wishlist id exists. Unless suppressed, it is also used when exactly one wishlist exists,
 * and then reading currentPage selects that wishlist as a side effect. Back from the single page
 * tracks the event, clears the current id, suppresses auto-selection and replaces the page with
 * the catalogue.
 */
package com.teldevo.ui.screens.main.tabs

import androidx.fragment.app.Fragment
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.tracking.TrackingScreen
import pelrirel.PelriRelFragment
import app.pages.NavigationTracker
import app.pages.NavigationTracker.PageChange
import app.pages.Page
import app.search.WishListService
import tabs.BaseTabFragment
import app.tracking.ScreenTracked
import app.tracking.Tracker
import di.injectors.SingleWishListFragment

class WishListTab(
    private val wishList: WishListRepository,
    private val tracker: Tracker,
    private val wishListService: WishListService,
) : NavigationTracker("wishlist") {

    private val pages: Array<Page> = arrayOf(
        SingleWishListPage(),
        PelriRelPage(),
    )

    override val currentPage: Page
        get() = if (wishList.hasCurrentId() || autoSelectSingleWishlist()) {
            pages[0]
        } else {
            pages[1]
        }

    override fun getPages(): Array<Page> = pages

    /**
     * Set only to true inside this class, so after the first back from the single page,
     * auto-selection stays off for this tab instance.
     */
    private var skipAutoSelect = false

    private fun autoSelectSingleWishlist(): Boolean {
        if (skipAutoSelect) return false
        val ids = wishList.getWishlistIds()
        // Example: ids [42] sets wishlist params and current id 42, then returns true; zero or two
        // or more ids return false with no change.
        return if (ids.size == 1) {
            val wishlistId = ids.first()
            wishListService.setSearchParams(SearchParamsBuilder.forWishlist(wishlistId))
            wishList.setCurrentId(wishlistId)
            true
        } else {
            false
        }
    }

    override fun shouldInterceptFragment(fragment: Fragment): Boolean =
        if (currentPage === pages[0]) {
            // Set before the id is cleared; otherwise the next currentPage read with a single
            // wishlist would reselect it and reopen the single page.
            skipAutoSelect = true
            tracker
                .trackFavourite(screen = TrackingScreen.WISHLIST)
                .withElementEvent(
                    category = "wishlist",
                    action = "single_wishlist",
                    interactionType = "navigate",
                    designElement = "back_to_wishlist_catalogue",
                )
                .withWishListAnalytics(wishList.currentResult?.analytics)
                .send()
            // The tracking event above is built and sent while the current wishlist is still set.
            wishList.clearCurrentId()
            publishChange(PageChange.replacePage(pages[0], pages[1]))
            true
        } else {
            false
        }

    @ScreenTracked(TrackingScreen.WISHLIST)
    class SingleWishListPage : Page() {
        override val currentPage: BaseTabFragment<*, *, *>
            get() = SingleWishListFragment.newInstance()
    }

    @ScreenTracked(TrackingScreen.WISHLIST_CATALOGUES)
    inner class PelriRelPage : Page() {
        override val currentPage: BaseTabFragment<*, *, *>
            get() = PelriRelFragment.createFragment()

        fun backToSingleWishList() {
            // Adds the single page without resetting skipAutoSelect.
            publishChange(PageChange.addPage(pages[0]))
        }
    }

    companion object
}
