/*
 * Card asking the user to review the property of an order. Against other kinds of card it sorts by
 * type, and among its own kind by check-out date. Its events go to the front-door category,
 * labelled by whether the order has offer data. Opening routes to the order's review URL, and
 * closing records a dismissal for that order in the user session.
 */
package app.banners

import androidx.fragment.app.FragmentActivity
import app.args.UriArgs
import app.di.UserSession
import app.errors2.HtgErrorUtils
import app.tracking.Tracker
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.tracking.TrackingScreen
import util.findActivity
import java.text.SimpleDateFormat

class PropertyReviewCard(tracker: Tracker,
                         screen: TrackingScreen,
                         position: Int,
                         private val dateFormat: SimpleDateFormat,
                         val order: Order,
                         private val userSession: UserSession,
                         private val routeFactory: UriArgs) : BaseCard(tracker, screen, position) {

    public override fun getScreenName(): String {
        // The order id keeps each order's card distinct; for example, order 42 gives
        // PropertyReviewCard#42.
        return PropertyReviewCard::class.java.simpleName + '#' + order.orderId
    }

    public override fun getType(): BannerType {
        return BannerType.PROPERTY_REVIEW
    }

    public override fun trackScreen(tracker: Tracker, screen: TrackingScreen, extra: String?) {
        trackEvent("frontdoor", "set_booking_review_impression",
                "", if (order.hasOfferData()) "offer_available" else "offer_not_available")
    }

    override fun compareByType(other: Banner): Int {
        if (other is PropertyReviewCard) {
            // If either check-out is missing, the two cards compare as equal.
            return if (order.checkOut != null && other.order.checkOut != null) {
                order.checkOut!!.compareTo(other.order.checkOut)
            } else 0
        }
        return super.compareByType(other)
    }

    fun getDateFormat(): SimpleDateFormat {
        return dateFormat
    }

    fun openPropertyReview() {
        // The open event is sent even when no review is needed and nothing opens.
        trackEvent("frontdoor", "open_booking_review",
                "", if (order.hasOfferData()) "offer_available" else "offer_not_available")
        if (!order.isPropertyReviewNeeded) {
            return
        }
        val activity = context?.findActivity()
        // A null or lost context also falls to the logging branch, with null in the message.
        if (activity is FragmentActivity) {
            // This requires propertyReviewUrl to be set whenever a review is needed; a null URL
            // throws here.
            this.routeFactory.create(
                    UriArgs.Args(order.propertyReviewUrl!!, TrackingScreen.BOOKING_PROPERTY_REVIEW))
                    .startFromActivity(activity)
        } else
            HtgErrorUtils.logThrowable(IllegalArgumentException("View is created with non activity context: $context"),
                    AppErrorCategory.promotions)
    }

    /**
     * Counts this order's dismissal before the close event is sent.
     */
    override fun onClose() {
        userSession.incrementPropertyReviewDismissCount(order.orderId)
        trackEvent("frontdoor", "close_booking_review",
                "", if (order.hasOfferData()) "offer_available" else "offer_not_available")
    }
}
