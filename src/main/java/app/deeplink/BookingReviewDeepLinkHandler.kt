/*
 * Handles links whose host is "review" and whose path contains "booking". It loads the order named
 * by the second path segment through OrderService, then routes either to the order's property
 * review page in a custom tab or to the help center. The request runs on the io scheduler, its
 * result is observed on the computation scheduler, and the subscription is bound to the activity's
 * DESTROY event. Each handled outcome calls end, passing the error on failure, and links that
 * don't match go to passToNext.
 */
package app.deeplink

import android.net.Uri
import app.actions.OpenHelpCenterAction
import com.trello.rxlifecycle2.android.ActivityEvent
import app.args.UriArgs
import app.tracking.Tracker
import core.ActivityRef
import app.config2.OrderService
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

/**
 * Resolves the deep-links referencing the review of a booking.
 */
class BookingReviewDeepLinkHandler(
    tracker: Tracker,
    private val bookingWebService: OrderService,
    private val openCustomTabRouteFactory: UriArgs
) : AbstractDeepLinkResolver(
        tracker
) {

    /**
     * Only a set review flag together with a non-blank review URL opens the custom tab; a missing
     * flag, a null URL or a blank URL all fall back to OpenHelpCenterAction.
     */
    private fun emitReviewRoute(order: Order, routeStream: Subject<Any>) {
        val propertyReviewUrl = order.propertyReviewUrl
        if (!order.isPropertyReviewNeeded || propertyReviewUrl == null || propertyReviewUrl.isBlank()) {
            routeStream.onNext(OpenHelpCenterAction())
        } else {
            routeStream.onNext(openCustomTabRouteFactory.create(UriArgs.Args(propertyReviewUrl, TrackingScreen.BOOKING_PROPERTY_REVIEW)))
        }

        end(routeStream)
    }

    private fun onOrderLoaded(routeStream: Subject<Any>, order: Order) {
        emitReviewRoute(order, routeStream)
    }

    /**
     * Errors from the order request end the stream with that error and emit no route.
     */
    private fun onOrderError(routeStream: Subject<Any>, e: Throwable) {
        end(routeStream, e)
    }

    override suspend fun handle(activityRef: ActivityRef, uri: Uri, deepLinkData: DeepLinkData?, routeStream: Subject<Any>) {
        super.handle(activityRef, uri, deepLinkData, routeStream)

        // The host test comes first, so a link with a "booking" path but another host is handed on
        // untouched.
        if (uri.host != "review") {
            passToNext(activityRef, uri, deepLinkData, routeStream)
            return
        }

        val path = uri.path

        if (path == null || !path.contains("booking")) {
            passToNext(activityRef, uri, deepLinkData, routeStream)
            return
        }

        if (isTrackingEnabled) {
            tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                .withCategoryActionLabel("deeplink_invocation", "deeplink_booking_review", uri.toString())
                .send()
        }

        // For a path "/booking/123" the segments are [booking, 123], so the order id is "123"; a
        // bare "/booking" has one segment and ends with an error.
        if (uri.pathSegments.size > 1) {
            bookingWebService.getOfferById(uri.pathSegments[1])
                    .compose(activityRef.bindUntilEvent<Any>(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe({
                        // The casts are needed because the stream is composed as Any through
                        // bindUntilEvent<Any>.
                        onOrderLoaded(routeStream, it as Order)
                    }, {
                        onOrderError(routeStream, it as Throwable)
                    })
        } else {
            val exceptionMessage = "The order ID segment is missing from the deep link's path. " +
                    "Reference: ${uri}"

            end(routeStream, IndexOutOfBoundsException(exceptionMessage))
        }
    }
}
