/*
 * Drives the app end to end under Robolectric against a local stub server. AppLauncher starts the
 * app from a link, taps views by label or id, types text and follows to the next activity.
 * offerPage reaches a property's offer page from a search link, past the consent and OK prompts.
 * payPalChosen continues from there through the checkout's personal details to the payment methods
 * screen. The tests check what each screen shows, where its sections sit, which activities or
 * outside intents open, and which tracking events and fragments result.
 */
package com.teldevo.booking

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.teldevo.MainApplication
import com.teldevo.R
import com.teldevo.feature.checkout.CheckoutFragment
import com.teldevo.feature.checkout.CheckoutViewModel
import com.teldevo.feature.checkout.payment.PaymentFragment
import com.teldevo.feature.lorrorix.LorroRixFragment
import com.teldevo.launch.AppLauncher
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.profile.shows
import com.teldevo.profile.signedIn
import com.teldevo.shared.view.android.LoadingDotsView
import com.teldevo.stub.StubServer
import com.teldevo.ui.screens.customersupport.CustomerSupportActivity
import com.teldevo.ui.screens.help.HelpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import webpayment.PaymentJavaScriptInterface

/** The booking from the start: the review link, the booking details' sections and support button, the checkout's stay, steps, discount info tracking, payment method and payment page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BookingStartTest {
    /** Searches Berlin's stays from [arrival] for three nights at 200 a night or more and opens Charlottenburg Palace Suites. */
    private fun offerPage(server: StubServer, arrival: LocalDate = LocalDate.now().plusDays(60)): Activity {
        // The search link carries the arrival date, a three-night duration and a minimum nightly
        // price. Each AppLauncher call returns an activity, and the next step must use that one.
        var a = AppLauncher.start(server, "https://www.rentals.example/?location=56a734605eeb5&arrival=$arrival&duration=3&minPricePerNight=200")
        // The consent screen and then an OK prompt are dismissed before the results can be tapped.
        listOf("app_consent_cta_continue", "OK").forEach { a = AppLauncher.tap(a, it) }
        return AppLauncher.tap(a, "Charlottenburg Palace Suites", topmost = true)
    }

    /** The checkout's personal details filled in with the given names, then PayPal chosen on the payment methods. */
    private fun payPalChosen(server: StubServer, first: String, last: String): Activity {
        var a = offerPage(server)
        // Opens the deal and the personal details step, then picks the title before the text
        // fields are filled.
        listOf("app_details_book_view_view_deal_button", "app_booking_personal_details_cta", "Mr").forEach { a = AppLauncher.tap(a, it) }
        // The email is the lower-cased first name at example.org.
        mapOf("first_name" to first, "last_name" to last, "email" to "${first.lowercase()}@example.org", "phone" to "+4930123456", "address" to "Main St 1",
            "zip" to "10115", "city" to "Berlin").forEach { (field, text) -> a = AppLauncher.type(a, "app_jm_personal_details_$field *", text) }
        // A country is picked from a list before the step's button; the last tap selects the
        // method on the payment methods screen.
        listOf("app_jm_personal_details_country *", "Deutschland", "app_jm_personal_details_cta", "PayPal").forEach { a = AppLauncher.tap(a, it) }
        return a
    }

    /**
     * Collects the manager's fragments and, depth first, those of each fragment's child manager,
     * so nested fragments are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun reviewLinkOfAFinishedStayOpensItsReviewPage() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server, "teldevo://review/booking/118")
            a = AppLauncher.tap(a, "app_consent_cta_continue")
            AppLauncher.tap(a, "OK")
            // Only ACTION_VIEW intents sent outside the app count, and exactly one is expected:
            // the server's review page.
            assertEquals(listOf(server.baseUrl + "review/booking/118"), AppLauncher.outside.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString })
        }
    }

    @Test
    fun reviewLinkOfAStayWithoutReviewOpensTheHelpCentre() {
        StubServer().start().use { server ->
            val a = AppLauncher.start(server, "teldevo://review/booking/123")
            // Booking 123 has no review, so the link lands in HelpActivity right after consent,
            // without the OK step.
            assertTrue(AppLauncher.tap(a, "app_consent_cta_continue") is HelpActivity)
        }
    }

    @Test
    fun bookingsListShowsEachBookingsPhoto() {
        StubServer().start().use { server ->
            val a = AppLauncher.tap(signedIn(server), "app_tab_bar_booking_title")
            // Walks the view tree for shown views with the imageView id; the whole subtree of a
            // hidden view is skipped.
            fun photos(v: View): List<View> = if (!v.isShown) emptyList() else listOfNotNull(v.takeIf { it.id == R.id.imageView }) +
                ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { photos(g.getChildAt(it)) } } ?: emptyList())
            val shown = photos(a.window.decorView)
            // At least two photos must be shown, and each must have a laid-out height.
            assertTrue(shown.size >= 2 && shown.all { it.height > 0 })
        }
    }

    @Test
    fun bookingDetailsShowTheirSectionsInTurnAndTheSupportButtonOpensSupport() {
        StubServer().start().use { server ->
            var a = AppLauncher.open(signedIn(server), "https://www.rentals.example/user/bookings/123")
            // The top edge of a view in window coordinates, used to check the order of the
            // sections on screen.
            fun top(id: Int) = IntArray(2).also { a.findViewById<View>(id).getLocationInWindow(it) }[1]
            assertTrue(a.findViewById<View>(R.id.ofMap).height > 0)
            // The expected order from top to bottom is location trail, map, support button, story
            // content.
            assertTrue(top(R.id.ofLocationTrail) < top(R.id.ofMap) && top(R.id.ofMap) < top(R.id.b_customer_support) &&
                top(R.id.b_customer_support) < top(R.id.ofStoryContent))
            a = AppLauncher.tapId(a, "b_customer_support")
            // The support screen must display the support address.
            assertTrue(a is CustomerSupportActivity && shows(a, "support@rentals.example"))
        }
    }

    @Test
    fun detailsOfABookingThatFailsToLoadStopTheLoadingDots() {
        StubServer().start().use { server ->
            val a = AppLauncher.open(signedIn(server), "https://www.rentals.example/user/bookings/999")
            // Finds loading-dot views that are still shown anywhere in the tree.
            fun dots(v: View): List<View> = listOfNotNull(v.takeIf { it is LoadingDotsView && it.isShown }) +
                ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { dots(g.getChildAt(it)) } } ?: emptyList())
            // The details screen itself opened; only its loading state must have ended.
            assertTrue(a.findViewById<View>(R.id.ofMap) != null)
            assertTrue(dots(a.window.decorView).isEmpty())
        }
    }

    @Test
    fun checkoutShowsTheSearchedStay() {
        // Arrival is 60 days ahead, the same as offerPage's default, and is passed explicitly so
        // the expected dates can be computed.
        val arrival = LocalDate.now().plusDays(60)
        StubServer().start().use { server ->
            val a = AppLauncher.tap(offerPage(server, arrival), "app_details_book_view_view_deal_button")
            val format = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
            // The stay reads as the arrival date, a dash, then the arrival plus three nights, both
            // in the MMM d, yyyy pattern with US month names.
            assertTrue(shows(a, "${format.format(arrival)} - ${format.format(arrival.plusDays(3))}"))
            // The total for three nights is €630, which is 210 a night, above the searched minimum
            // of 200.
            assertTrue(shows(a, "app_offer_price_info_price_total €630"))
            // Step 1, the personal details, comes before step 2, the payment method.
            val page = AppLauncher.dump(a.window.decorView)
            // dump renders the view tree as text. The personal details marker must be present and
            // come before the payment method marker; if either is missing, the range check fails.
            assertTrue(page.indexOf("\"app_booking_personal_details\"") in 0 until page.indexOf("\"app_booking_payment_method\""))
        }
    }

    @Test
    fun checkoutTracksTheShownDiscountInfoAsPriceInfo() {
        StubServer().start().use { server ->
            var a = offerPage(server)
            a = AppLauncher.tap(a, "app_details_book_view_view_deal_button")
            // Collects the action of each event in the jm_booking category sent after the listener
            // is added.
            val actions = mutableListOf<Any?>()
            (a.application as MainApplication).tracker.addListener(object : TrackingSink {
                override fun dispatch(attributes: List<UserAttribute>) = Unit
                override fun setUserId(userId: String) = Unit
                override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
                    if (params.getParam(EventParam.CATEGORY) == "jm_booking") actions += params.getParam(EventParam.ACTION)
                }
            })
            // What the info button beside a discounted price sends
            fragments((a as FragmentActivity).supportFragmentManager).filterIsInstance<CheckoutFragment>().single()
                .viewModel.dispatchEvent(CheckoutViewModel.Event.DiscountInfoStateChange(true))
            // Lets pending work run, so the tracking call has happened before the check.
            AppLauncher.settle()
            // Exactly one event is expected, with the action price_info.
            assertEquals(listOf("price_info"), actions)
        }
    }

    @Test
    fun paymentMethodsNextReturnsToTheCheckoutWithTheMethod() {
        StubServer().start().use { server ->
            var a = payPalChosen(server, "Ada", "Lovelace")
            // The payment methods screen is open and shows its description of the chosen method.
            assertTrue(shows(a, "Pay with your PayPal account"))
            a = AppLauncher.tap(a, "app_jm_personal_details_next")
            assertFalse(shows(a, "Pay with your PayPal account"))
            // Back on the checkout, the description is gone and the chosen method is shown with an
            // edit action.
            assertTrue(shows(a, "PayPal") && shows(a, "app_booking_edit"))
        }
    }

    @Test
    fun paymentBridgeTakesTheResultOnlyFromAPageOnTheSiteItself() {
        StubServer().start().use { server ->
            var a = payPalChosen(server, "Grace", "Hopper")
            // From the payment methods, next and then book open the payment page in a web view.
            listOf("app_jm_personal_details_next", "app_jm_payment_selection_book").forEach { a = AppLauncher.tap(a, it) }
            // A depth-first search for the first WebView in the tree.
            fun webView(v: View): android.webkit.WebView? = v as? android.webkit.WebView
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
            val web = webView(a.window.decorView)!!
            // The payment page's own address, reloaded later as the site's page.
            val paymentPage = web.url!!
            // The bridge object registered on the WebView under PaymentJavaScriptInterface.NAME,
            // which the page's script calls.
            val bridge = shadowOf(web).getJavascriptInterface(PaymentJavaScriptInterface.NAME) as PaymentJavaScriptInterface
            // A page of another site, shown after a redirect, that names the app's site as its origin
            web.loadUrl("https://pay.other.example/checkout")
            // The call names the app's own base URL, but the loaded page is on another site, so
            // the result must be ignored.
            bridge.onPaymentSuccess(server.baseUrl, "2001")
            AppLauncher.settle()
            a = AppLauncher.follow(a)
            // Still on payment and with no LorroRix fragment, so the payment did not end.
            assertTrue(fragments((a as FragmentActivity).supportFragmentManager).any { it is PaymentFragment })
            assertFalse(fragments(a.supportFragmentManager).any { it is LorroRixFragment })
            // The site's own payment page ends the payment
            web.loadUrl(paymentPage)
            // The same call made while the payment page's own address is loaded ends the payment
            // and opens the LorroRix fragment.
            bridge.onPaymentSuccess(server.baseUrl, "2001")
            AppLauncher.settle()
            a = AppLauncher.follow(a)
            assertTrue(fragments((a as FragmentActivity).supportFragmentManager).any { it is LorroRixFragment })
        }
    }
}
