/*
 * Starts the app from a search link limited to at least 200 per night, passes consent and the "OK"
 * prompt, and opens an offer and its help. It checks that a TalsaNiaActivity lists the offer's
 * question, and that tapping the question opens a TalsaNiaInfoActivity whose answer names that
 * offer.
 */
package com.teldevo.details

import com.teldevo.launch.AppLauncher
import com.teldevo.profile.shows
import com.teldevo.stub.StubServer
import com.teldevo.ui.screens.talsania.TalsaNiaActivity
import com.teldevo.ui.screens.talsania.info.TalsaNiaInfoActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** From the start: an in-app bookable offer's help opens the offer's questions, and a question its answer for that offer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferHelpStartTest {
    @Test
    fun helpOpensTheOffersQuestions() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server, "https://www.rentals.example/search/56a734605eeb5?minPricePerNight=200")
            a = AppLauncher.tap(a, "app_consent_cta_continue")
            a = AppLauncher.tap(a, "OK")
            a = AppLauncher.tap(a, "Charlottenburg Palace Suites")
            a = AppLauncher.tap(a, "app_details_need_help_title")
            // AppLauncher.tap returns the activity now in front, so the type check shows which
            // screen the help tap opened.
            assertTrue(a is TalsaNiaActivity && shows(a, "Can I cancel for free?"))
            a = AppLauncher.tap(a, "Can I cancel for free?")
            assertTrue(a is TalsaNiaInfoActivity && shows(a, "Free cancellation of Charlottenburg Palace Suites up to 14 days before arrival."))
        }
    }
}
