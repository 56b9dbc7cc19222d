package com.teldevo.search

import android.app.Activity
import com.teldevo.launch.AppLauncher
import com.teldevo.profile.shows
import com.teldevo.stub.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Searches that find nothing show the empty-results card; a dated one is recent with its dates. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EmptyResultsStartTest {
    private fun showsSoon(activity: Activity, text: String) =
        (1..50).any { AppLauncher.settle(); shows(activity, text) || run { Thread.sleep(100); false } }

    /**
     * Berlin with a price no offer has: the card offers to remove the filters (the hidden alternatives don't hold it
     * back), and its button searches Berlin again without them.
     */
    @Test
    fun filtersNoOfferPassesShowTheEmptyCard() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server)
            listOf("app_consent_cta_continue", "OK").forEach { a = AppLauncher.tap(a, it) }
            a = AppLauncher.open(a, "https://www.rentals.example/search/56a734605eeb5?minPricePerNight=1000")
            assertTrue(showsSoon(a, "app_list_no_offers_title"))
            a = AppLauncher.tap(a, "app_remove_all_filters_button_title")
            // A results card (the front door under the page holds the same offer under another id).
            assertTrue((1..50).any { AppLauncher.settle(); AppLauncher.dump(a.window.decorView).contains("#summaryText \"Hotel Spreeblick\"") })
        }
    }

    /** Munich (no offers) with dates: its (empty) filters come, the card shows, and the search is recent with its dates. */
    @Test
    fun placeWithoutOffersShowsTheEmptyCardAndIsRecentWithItsDates() {
        val arrival = LocalDate.now().plusDays(40)
        StubServer().start().use { server ->
            var a = AppLauncher.start(server)
            listOf("app_consent_cta_continue", "OK").forEach { a = AppLauncher.tap(a, it) }
            a = AppLauncher.open(a, "https://www.rentals.example/search/56a734605ef20?arrival=$arrival&duration=4")
            assertTrue(showsSoon(a, "app_list_no_offers_title"))
            a = AppLauncher.back(a)
            a = AppLauncher.tap(a, "app_fd_destination")
            val format = DateTimeFormatter.ofPattern("EEE, M/dd", Locale.US)
            assertTrue(showsSoon(a, "${arrival.format(format)} - ${arrival.plusDays(4).format(format)}"))
        }
    }
}
