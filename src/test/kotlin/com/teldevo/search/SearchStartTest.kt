package com.teldevo.search

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.teldevo.feature.map.screen.MapFragment
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.Marker.MarkerContent.TitleMarkerContent
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Searches from the start command: the front door's search bar, the autocompleter, the results and back; the map header's dates; the results header. Each test starts its own app, stub server and settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchStartTest {
    private fun shows(activity: Activity, text: String) =
        (listOf(activity.window.decorView) + AppLauncher.windows(activity)).any { AppLauncher.dump(it).contains("\"$text\"") }

    /** The text shows once the stub's answers (off the main thread) are in. */
    private fun showsSoon(activity: Activity, text: String) =
        (1..50).any { AppLauncher.settle(); shows(activity, text) || run { Thread.sleep(100); false } }

    /** The offers the shown results list lists, in order, once [expected] holds for them (the stub's answers are in). */
    private fun listsSoon(activity: Activity, expected: (List<String>) -> Boolean) = (1..50).any {
        AppLauncher.settle()
        fun lists(v: android.view.View): List<android.view.View> = listOfNotNull(v as? com.teldevo.shared.view.android.PersistentStateRecyclerView) +
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
        val listed = lists(activity.window.decorView).filter { it.isShown }.flatMap { AppLauncher.dump(it).lines() }
            .filter { "#summaryText" in it }.map { it.substringAfter('"').substringBefore('"') }
        expected(listed) || run { Thread.sleep(100); false }
    }

    /** The map over the results shows the pins (prices) [expected] and its own filters pill counts one filter. */
    private fun mapShowsSoon(activity: Activity, expected: Set<String>) = (1..50).any {
        AppLauncher.settle()
        val map = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        map.viewModel.uiState.value.markers.map { (it.content as TitleMarkerContent).text }.toSet() == expected &&
            AppLauncher.dump(map.requireView()).contains("\"1\"") || run { Thread.sleep(100); false }
    }

    /** A place search and back navigation: a typed place picked opens its results, back returns to the front door, the search is recent on the next open. */
    @Test
    fun searchBarPickOpensResultsBackReturnsAndSearchIsRecent() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server)
            a = AppLauncher.tap(a, "app_consent_cta_continue")
            a = AppLauncher.tap(a, "OK")
            a = AppLauncher.tap(a, "app_fd_destination")
            assertTrue(showsSoon(a, "app_autocompleter_popular_destinations"))
            // Nearby without the location permission asks the system for it.
            a = AppLauncher.tap(a, "app_autocompleter_nearby_title")
            assertTrue(AppLauncher.outside.any { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" })
            a = AppLauncher.type(a, "app_autocompleter_searchbar_placeholder", "Ber")
            assertTrue(shows(a, "Brandenburger Tor"))
            a = AppLauncher.tap(a, "Berlin")
            // The save runs off the main thread: the list shows once it is done.
            assertTrue(showsSoon(a, "Kiez Apartments Kreuzberg"))
            assertFalse(shows(a, "app_autocompleter_title"))
            // The offers the list shows have the search load those below them, down to the fifth.
            fun lists(v: android.view.View): List<android.view.View> = listOfNotNull(v as? com.teldevo.shared.view.android.PersistentStateRecyclerView) +
                (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
            val list = lists(a.window.decorView).single { it.isShown } as androidx.recyclerview.widget.RecyclerView
            assertTrue((1..50).any {
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                AppLauncher.settle()
                AppLauncher.dump(list).contains("\"Charlottenburg Palace Suites\"") || run { Thread.sleep(100); false }
            })
            a = AppLauncher.back(a)
            assertFalse(a.isFinishing)
            assertTrue(shows(a, "app_fd_destination"))
            a = AppLauncher.tap(a, "app_fd_destination")
            assertTrue(shows(a, "app_autocompleter_recent_search"))
        }
    }

    /**
     * The map header's dates open the calendar tabs (travel dates, this month); two days touched and applied
     * come back to the map's search, which searches again with their arrival and duration.
     */
    @Test
    fun mapHeaderDatesPickedStartANewSearch() {
        val today = java.time.LocalDate.now()
        val (from, to) = today.plusDays(1) to today.plusDays(3)
        // The days are touched by their text in the first (this) month.
        org.junit.Assume.assumeTrue(to.month == today.month)
        StubServer().start().use { server ->
            var a = AppLauncher.start(server, "https://www.rentals.example/map?location=56a734605eeb5")
            a = AppLauncher.tap(a, "app_consent_cta_continue")
            a = AppLauncher.tap(a, "OK")
            a = AppLauncher.tap(a, "app_calendar_choose_dates", topmost = true)
            assertTrue(shows(a, "app_calendar_title_travel_dates"))
            a = AppLauncher.touch(a, "${from.dayOfMonth}")
            a = AppLauncher.touch(a, "${to.dayOfMonth}")
            a = AppLauncher.tapId(a, "ctf_apply_button")
            val last = server.searchQueries.last()
            assertEquals(listOf(from.toString()), last["arrival"])
            assertEquals(listOf("2"), last["duration"])
        }
    }

    /** With the flexible-dates flag: the map header's dates open the calendar tabs, and the flexible tab shows its form. */
    @Test
    fun mapHeaderDatesWithFlexibleDatesShowBothTabs() {
        System.setProperty("stub.settings", "app_1595229743139=true")
        try {
            StubServer().start().use { server ->
                var a = AppLauncher.start(server, "https://www.rentals.example/map?location=56a734605eeb5")
                listOf("app_consent_cta_continue", "OK", "app_calendar_choose_dates", "app_calendar_flexible").forEach { a = AppLauncher.tap(a, it, topmost = true) }
                assertTrue(shows(a, "app_date_picker_flexible_dates_period_section_title"))
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }

    /** The map's filters lay their sections out one below the other under the toolbar (the guests, then the types, then the rating). */
    @Test
    fun mapFiltersSectionsDoNotOverlap() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server, "https://www.rentals.example/map?location=56a734605eeb5")
            listOf("app_consent_cta_continue", "OK", "app_serp_filter").forEach { a = AppLauncher.tap(a, it, topmost = true) }
            fun top(text: String): Int {
                fun find(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.isShown && v.text.toString() == text) v
                    else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                return IntArray(2).also { find(a.window.decorView)!!.getLocationOnScreen(it) }[1]
            }
            assertTrue(top("Teldevo") < top("Adults"))
            assertTrue(top("Adults") < top("Children"))
            assertTrue(top("Children") < top("Hotel"))
            assertTrue(top("Hotel") < top("Rating"))
        }
    }

    /** The map header's guests open the guests form with the search's adults; one more adult applied searches again with them. */
    @Test
    fun mapHeaderGuestsAppliedStartANewSearch() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server, "https://www.rentals.example/map?location=56a734605eeb5")
            a = AppLauncher.tap(a, "app_consent_cta_continue")
            a = AppLauncher.tap(a, "OK")
            a = AppLauncher.tap(a, "app_serp_add_guests", topmost = true)
            assertTrue(shows(a, "Adults"))
            a = AppLauncher.tapId(a, "incrementButton")
            a = AppLauncher.tapId(a, "b_apply")
            assertEquals(listOf("3"), server.searchQueries.last()["adults"])
            // Only the adults changed: the untouched bathrooms (the filter's default) are no filter of the search.
            assertEquals(null, server.searchQueries.last()["bathrooms"])
        }
    }

    /** The free-text filter's accommodation type ("hotel") goes with the search the filters apply. */
    @Test
    fun freeTextTypeIsAppliedToTheSearch() {
        System.setProperty("stub.settings", "app_1722951602516=true")
        try {
            StubServer().start().use { server ->
                var a = AppLauncher.start(server, "https://www.rentals.example/map?location=56a734605eeb5")
                listOf("app_consent_cta_continue", "OK", "app_serp_filter").forEach { a = AppLauncher.tap(a, it, topmost = true) }
                a = AppLauncher.type(a, "app_filters_text_filter_placeholder", "over 80 hotel")
                a = AppLauncher.tapAfter(a, 1, "over 80 hotel")
                a = AppLauncher.tap(a, "app_filter_button_apply")
                assertEquals(listOf("hotel"), server.searchQueries.last()["type[0]"])
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }

    /**
     * On the results page as SearchViewModelFactory builds it: a search link lists its offers with their
     * prices; signed in without a wish list, the heart on a card saves the offer in a new default list.
     */
    @Test
    fun searchLinkListsOffersAndTheHeartSavesToANewList() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server)
            listOf("app_consent_cta_continue", "OK", "app_tab_bar_profile_title", "app_button_sign_in",
                "app_profile_sign_up_continue_with_email").forEach { a = AppLauncher.tap(a, it) }
            a = AppLauncher.type(a, "et_email", "tom.ellis@example.com")
            a = AppLauncher.tap(a, "app_sign_in_email_input_submit")
            a = AppLauncher.open(a, server.lastLinkTo("tom.ellis@example.com")!!)
            a = AppLauncher.open(a, "https://www.rentals.example/?location=56a734605eeb5&adults=2&minPricePerNight=100")
            assertTrue(showsSoon(a, "app_offer_price_info_price_from_for_night €120"))
            // The card reports its heart once taps have paused for 333 ms (real time), unless the list rebinds it first:
            // the live prices' rounds come in first, then the heart is tapped.
            repeat(3) { Thread.sleep(400); AppLauncher.settle() }
            a = AppLauncher.tapId(a, "b_wishlist_action")
            Thread.sleep(500)
            AppLauncher.settle()
            a = AppLauncher.back(a)
            a = AppLauncher.tap(a, "app_multi_wishlist_title")
            assertTrue(shows(a, "Kiez Apartments Kreuzberg"))
        }
    }

    /** The results page's header opens the filters; a sort chosen there (best rated) searches again and the list shows its order. */
    @Test
    fun resultsHeaderFiltersSortListsTheNewSearch() {
        System.setProperty("stub.settings", "app_1580213783021=true")
        try {
            StubServer().start().use { server ->
                var a = AppLauncher.start(server, "https://www.rentals.example/search/56a734605eeb5")
                listOf("app_consent_cta_continue", "OK").forEach { a = AppLauncher.tap(a, it) }
                assertTrue(listsSoon(a) { it.firstOrNull() == "Hotel Spreeblick" })
                listOf("app_serp_filter", "Best rated", "app_filter_button_apply").forEach { a = AppLauncher.tap(a, it) }
                assertEquals(listOf("rating"), server.searchQueries.last()["sot"])
                assertTrue(listsSoon(a) { it.firstOrNull() == "Charlottenburg Palace Suites" })
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }

    /**
     * The header's map pill opens the map on the results' search; a type filtered with the map's own
     * filters pill (over the results header's) leaves the map that type's pin and counts it on the pill; back, the list shows the new search.
     */
    @Test
    fun resultsHeaderMapFilteredAndBackListsTheNewSearch() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server, "https://www.rentals.example/search/56a734605eeb5")
            listOf("app_consent_cta_continue", "OK").forEach { a = AppLauncher.tap(a, it) }
            assertTrue(listsSoon(a) { "Hotel Spreeblick" in it })
            a = AppLauncher.tap(AppLauncher.tap(a, "app_list_show_map"), "app_serp_filter", topmost = true)
            listOf("Guesthouse", "app_filter_button_apply").forEach { a = AppLauncher.tap(a, it) }
            assertTrue(mapShowsSoon(a, setOf("€64")))
            a = AppLauncher.back(a)
            assertTrue(listsSoon(a) { it == listOf("Prenzlauer Berg Guesthouse") })
        }
    }
}
