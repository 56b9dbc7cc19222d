package com.teldevo.wishlist

import android.app.Activity
import com.google.android.gms.maps.GoogleMap
import com.teldevo.launch.AppLauncher
import com.teldevo.profile.shows
import com.teldevo.profile.signedIn
import com.teldevo.stub.StubServer
import app.search.WishListService
import com.teldevo.ui.screens.wishlistmap.WishListMapActivity
import com.teldevo.ui.screens.wishlistmap.WishListMapViewModel
import io.reactivex.Observable
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Signs in, saves Hotel Spreeblick to the wish list and opens the list. */
fun listWithSpreeblick(server: StubServer): Activity {
    var a = signedIn(server)
    a = AppLauncher.tap(a, "app_tab_bar_search_title")
    a = AppLauncher.tap(a, "Hotel Spreeblick")
    a = AppLauncher.tapId(a, "b_wishlist_action")
    a = AppLauncher.tap(a, "OK")
    return AppLauncher.tap(a, "app_multi_wishlist_title")
}

/** From the start: the single wish list's map pill opens the wish-list map with the list's offer as a card and a marker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WishListMapStartTest {
    /** Taps the map pill of the list that [listWithSpreeblick] opens. */
    private fun listMap(server: StubServer): Activity = AppLauncher.tapId(listWithSpreeblick(server), "swfPillMap")

    @Test
    fun mapPillShowsTheListsOffersOnTheMap() {
        StubServer().start().use { server ->
            val a = listMap(server)
            assertTrue(a is WishListMapActivity)
            assertTrue(shows(a, "Hotel Spreeblick"))
            var map: GoogleMap? = null
            (a as WishListMapActivity).binding.mapView.getMapAsync { map = it }
            AppLauncher.settle()
            assertEquals(1, map!!.markers.size)
        }
    }

    /** A reload (the error snackbar's retry) whose feed request fails again shows the error again. */
    @Test
    fun failedReloadShowsItsError() {
        StubServer().start().use { server ->
            val map = listMap(server) as WishListMapActivity
            val offline = Proxy.newProxyInstance(WishListService::class.java.classLoader, arrayOf(WishListService::class.java)) { _, m, args ->
                if (m.name == "getResults") Observable.error<Any>(IOException("offline")) else m.invoke(map.wishListService, *(args ?: emptyArray()))
            } as WishListService
            val vm = WishListMapViewModel(map, map.viewModel.getTracker(), offline, map.openDetailsRouteFactory,
                map.wishListOfferPriceFeedCollection, map.openCalendarForResultRouteFactory, map.compositionPriceStateFactory)
            vm.reload()
            AppLauncher.settle()
            assertNotNull(vm.error.get())
        }
    }
}
