package com.teldevo.wishlist

import com.google.android.gms.maps.GoogleMap
import com.teldevo.launch.AppLauncher
import com.teldevo.profile.shows
import com.teldevo.profile.signedIn
import com.teldevo.stub.StubServer
import com.teldevo.ui.screens.wishlistmap.WishListMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** From the start: the single wish list's map pill opens the wish-list map with the list's offer as a card and a marker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WishListMapStartTest {
    @Test
    fun mapPillShowsTheListsOffersOnTheMap() {
        StubServer().start().use { server ->
            var a = signedIn(server)
            a = AppLauncher.tap(a, "app_tab_bar_search_title")
            a = AppLauncher.tap(a, "Hotel Spreeblick")
            a = AppLauncher.tapId(a, "b_wishlist_action")
            a = AppLauncher.tap(a, "OK")
            a = AppLauncher.tap(a, "app_multi_wishlist_title")
            a = AppLauncher.tapId(a, "swfPillMap")
            assertTrue(a is WishListMapActivity)
            assertTrue(shows(a, "Hotel Spreeblick"))
            var map: GoogleMap? = null
            (a as WishListMapActivity).binding.mapView.getMapAsync { map = it }
            AppLauncher.settle()
            assertEquals(1, map!!.markers.size)
        }
    }
}
