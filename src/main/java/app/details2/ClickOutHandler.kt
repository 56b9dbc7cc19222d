/*
 * Turns a clickout into a navigation Route. route asks BookingTypeResolver for a ClickOutResult
 * and builds one destination for it: a custom tab for the offer uri, the onsite inquiry
 * destination, or a native checkout route from checkoutRouteFactory. It also removes the
 * PerformanceTracker start-booking traces that the chosen destination will not finish. For a
 * failed native checkout, it first records the failure through ClickOutTracker.
 */
package app.details2

import app.args.OfferClickArgs
import app.args.UriArgs
import app.base2.Route
import app.inquiry2.OnsiteInquiryDestination
import app.context2.OfferAnalyticsContext
import app.context2.SearchFeedTracking
import app.models.wishlist.TrackingUrlBuilder
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import com.teldevo.shared.common.model.ClickOutInfo
import com.teldevo.shared.common.tracking.TrackingScreen

/**
 * Main clickout handler
 */
class ClickOutHandler(
    private val bookingTypeResolver: BookingTypeResolver,
    private val checkoutRouteFactory: OfferClickArgs,
    private val openCustomTabRouteFactory: UriArgs,
    private val clickOutTracker: ClickOutTracker,
    private val performanceTracker: PerformanceTracker,
) {
    /**
     * Drops all three start-booking traces. The fallback and JM_BROWSER branches use it because
     * no single destination is singled out.
     */
    private fun trackBookingStart() {
        performanceTracker.removeTrace(PerformanceEvent2.START_BOOKING_TO_NATIVE_CHECKOUT)
        performanceTracker.removeTrace(PerformanceEvent2.START_BOOKING_TO_ONSITE_INQUIRY)
        performanceTracker.removeTrace(PerformanceEvent2.START_BOOKING_TO_OFFSITE)
    }

    /**
     * Wraps the uri, the optional tracking screen and the optional performance event in
     * UriArgs.Args. The defaults leave the screen and event null, which is how the
     * INQUIRY_FALLBACK branch calls it.
     */
    private fun openCustomTab(
        uriArg: String,
        webViewTrackingScreen: TrackingScreen? = null,
        offsiteStartPerformanceEvent: PerformanceEvent2? = null,
    ): Route {
        val args = UriArgs.Args(uriArg, webViewTrackingScreen, offsiteStartPerformanceEvent)
        return openCustomTabRouteFactory.create(args)
    }

    /**
     * Each direct branch drops the start-booking traces of the destinations not taken. For
     * IN_APP_BROWSER the offsite event is handed to the custom tab, which stops its trace.
     */
    suspend fun route(
        trackingScreen: TrackingScreen,
        info: ClickOutInfo,
    ): Route {
        // The when covers all six results and every branch returns, so the function has no other
        // return; a new ClickOutResult value needs a branch here.
        when (bookingTypeResolver.resolve(info)) {
            ClickOutResult.IN_APP_BROWSER -> {
                performanceTracker.removeTrace(PerformanceEvent2.START_BOOKING_TO_NATIVE_CHECKOUT)
                performanceTracker.removeTrace(PerformanceEvent2.START_BOOKING_TO_ONSITE_INQUIRY)
                return openCustomTab(
                    uriArg = info.uri.toString(),
                    offsiteStartPerformanceEvent = PerformanceEvent2.START_BOOKING_TO_OFFSITE
                )
            }

            ClickOutResult.INQUIRY -> {
                performanceTracker.removeTrace(PerformanceEvent2.START_BOOKING_TO_NATIVE_CHECKOUT)
                performanceTracker.removeTrace(PerformanceEvent2.START_BOOKING_TO_OFFSITE)
                return OnsiteInquiryDestination(OnsiteInquiryDestination.Args(info))
            }

            ClickOutResult.NATIVE_CHECKOUT -> {
                performanceTracker.removeTrace(PerformanceEvent2.START_BOOKING_TO_ONSITE_INQUIRY)
                performanceTracker.removeTrace(PerformanceEvent2.START_BOOKING_TO_OFFSITE)
                // These !! are backed by BookingTypeResolver, which returns NATIVE_CHECKOUT only
                // after finding params non-null and the click id non-empty for the same uri.
                val params = info.params!!
                val clickId: String = TrackingUrlBuilder.getClickId(info.uri)!!
                // The route gets the same ids and contexts the resolver passed to loadCheckout:
                // offerId comes from the offer's details id and clickId from the uri.
                return checkoutRouteFactory.create(
                    OfferClickArgs.Arguments(
                        offerId = info.offer.getIdForDetails(),
                        clickId = clickId,
                        params = params,
                        offerContext = OfferAnalyticsContext.fromOffer(info.offer),
                        searchContext = SearchFeedTracking.ofAnalytics(info.searchTrackingContext)
                    )
                )
            }

            // JM_BROWSER and NATIVE_CHECKOUT_FAILBACK open the same page with OFFER_CLICKOUT_JM as
            // the webview screen, and the failback also sends a checkout-failure event first.
            // Neither branch passes an offsite event, so the offsite trace is removed as well.
            ClickOutResult.JM_BROWSER -> {
                trackBookingStart()
                return openCustomTab(
                    uriArg = info.uri.toString(),
                    webViewTrackingScreen = TrackingScreen.OFFER_CLICKOUT_JM,
                )
            }

            // Unlike JM_BROWSER, an inquiry fallback opens the tab with no tracking screen.
            ClickOutResult.INQUIRY_FALLBACK -> {
                trackBookingStart()
                return openCustomTab(uriArg = info.uri.toString())
            }

            ClickOutResult.NATIVE_CHECKOUT_FAILBACK -> {
                clickOutTracker.trackCheckoutFailure(trackingScreen, info)
                trackBookingStart()
                return openCustomTab(
                    uriArg = info.uri.toString(),
                    webViewTrackingScreen = TrackingScreen.OFFER_CLICKOUT_JM,
                )
            }
        }
    }
}
