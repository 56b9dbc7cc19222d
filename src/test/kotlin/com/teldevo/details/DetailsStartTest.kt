package com.teldevo.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.details3.DetailsFragment
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the start: the front door's fourth popular offer opens the offer page on that offer, not on the list's first, with its price;
 * a dated offer's page shows its ratings and costs sections; an offer that fails to load shows the error with its retry.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DetailsStartTest {
    @Test
    fun tappedOfferOpensOnItself() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server)
            a = AppLauncher.tap(a, "app_consent_cta_continue")
            a = AppLauncher.tap(a, "OK")
            a = AppLauncher.tap(a, "Prenzlauer Berg Guesthouse")
            val page = AppLauncher.dump(details((a as FragmentActivity).supportFragmentManager)!!.requireView())
            assertTrue(page.contains("\"Prenzlauer Berg Guesthouse\""))
            assertFalse(page.contains("\"Hotel Spreeblick\""))
            // Its price shows in the booking view (the card's own price slot is for landscape).
            assertTrue(page.contains("app_offer_price_info_price_from_for_night €"))
        }
    }

    /** A dated bookable offer's page shows its rating and, under their title, its costs for the stay (3 nights at €210);
     *  its property-id section shows the id after its label, as its gallery's title does. */
    @Test
    fun datedOfferShowsRatingsAndCosts() {
        System.setProperty("stub.settings", "app_1676288797808=true")
        try {
            StubServer().start().use { server ->
                var a = AppLauncher.start(server)
                listOf("app_consent_cta_continue", "OK").forEach { a = AppLauncher.tap(a, it) }
                a = AppLauncher.open(a, "https://www.rentals.example/rental/h-berlin-5?location=56a734605eeb5&arrival=2027-01-10&duration=3&adults=2")
                fun page() = details((a as FragmentActivity).supportFragmentManager)?.view?.let { AppLauncher.dump(it) }.orEmpty()
                assertTrue((1..50).any { AppLauncher.settle(); page().let { "#details_item_ratings_view_text3 \"Excellent\"" in it &&
                    "\"app_details_cost_breakdown_view_title\"" in it && "#ctpiLabel \"3 nights\"" in it && "#ctpiPrice \"€630\"" in it &&
                    Regex("\"app_details_property_id:\"\n *AppCompatTextView \"h-berlin-5-palace-suites\"") in it } })
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }

    /** An offer page whose offer fails to load (the network is gone when the AI answer's offer is tapped) shows the
     *  network error with its retry button, not an empty page. */
    @Test
    fun offerThatFailsToLoadShowsTheErrorWithRetry() {
        StubServer().start().use { server ->
            var a = AppLauncher.tap(AppLauncher.start(server, deepLink = "app://conversation"), "app_consent_cta_continue")
            a = AppLauncher.type(a, "app_conversation_input_placeholder", "A flat in Berlin")
            a = AppLauncher.tapAfter(a, 1, "A flat in Berlin")
            assertTrue((1..50).any { AppLauncher.settle(); "\"Hotel Spreeblick\"" in AppLauncher.dump(a.window.decorView) })
            server.close()
            a = AppLauncher.tap(a, "Hotel Spreeblick")
            fun page() = details((a as FragmentActivity).supportFragmentManager)?.view?.let { AppLauncher.dump(it) }.orEmpty()
            assertTrue((1..20).any { AppLauncher.settle(); page().let { "#tv_error_title \"app_list_networkproblem_title\"" in it && "#b_retry" in it } })
        }
    }

    private fun details(fm: FragmentManager): Fragment? =
        fm.fragments.firstNotNullOfOrNull { it as? DetailsFragment ?: details(it.childFragmentManager) }
}
