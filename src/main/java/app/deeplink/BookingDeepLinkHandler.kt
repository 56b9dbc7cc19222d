/*
 * Recognises links whose path contains "user/bookings/" and turns the order id in the path into an
 * order route on the route stream; any other link goes to passToNext. handle first calls the base
 * handle and may send a tracking event. It then either emits a MainActivityRoute carrying
 * OrderArgs and calls end, or, when the id segment is absent or blank, emits a main-screen
 * navigation and ends with an error.
 */
package app.deeplink

import android.net.Uri
import app.args.OrderNavigation
import app.navigation.main.MainActivityNavigation
import app.tracking.Tracker
import core.ActivityRef
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject
import navigation.routes2.MainActivityRoute

/**
 * Resolves the deep-links pointing at a booking's details page.
 */
class BookingDeepLinkHandler(
    tracker: Tracker
) : AbstractDeepLinkResolver(
    tracker
) {
    /**
     * Emits MainActivityNavigation(true) before ending with the error, so a failed link still
     * produces a route ahead of the failure.
     */
    private fun failWithError(e: Throwable, routeStream: Subject<Any>) {
        routeStream.onNext(MainActivityNavigation(true))
        end(routeStream, e)
    }

    override suspend fun handle(activityRef: ActivityRef, uri: Uri, deepLinkData: DeepLinkData?, routeStream: Subject<Any>) {
        super.handle(activityRef, uri, deepLinkData, routeStream)

        val path = uri.path

        if (path == null || !path.contains("user/bookings/")) {
            passToNext(activityRef, uri, deepLinkData, routeStream)
            return
        }

        if (isTrackingEnabled) {
            tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                .withCategoryActionLabel("deeplink_invocation", "deeplink_booking_details", uri.toString())
                .send()
        }

        val pathSegments = uri.pathSegments

        // For a path "/user/bookings/42" the segments are [user, bookings, 42], so the id is "42";
        // "/user/bookings/" yields only two segments and takes the error branch.
        if (pathSegments.size > 2 && !pathSegments[2].isNullOrBlank()) {
            // The URI fragment, which may be null, is passed into the order args unchanged.
            val fragment = uri.fragment

            val orderId = pathSegments[2]
            val args = OrderNavigation.OrderArgs(orderId, OrderNavigation.OrderSource.DEEPLINK, fragment)
            routeStream.onNext(MainActivityRoute(args))
            end(routeStream)
        } else {
            val exceptionMessage = "The order ID segment is missing from the deep link's path. " +
                    "Reference: ${uri}"

            failWithError(IndexOutOfBoundsException(exceptionMessage), routeStream)
        }
    }
}
