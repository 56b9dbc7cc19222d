/*
 * Card for an order whose trip is upcoming. Cards of this kind sort among themselves by check-in
 * date and against other cards by type. Its tracking goes to the front-door category, with a label
 * for offer data. Taps open order details through a caller-supplied action or start map navigation
 * to the order's location, and closing counts a dismissal for that order.
 */
package app.banners

import app.args.OrderNavigation
import app.di.UserSession
import app.errors2.HtgErrorUtils
import app.maps.MapIntents
import app.tracking.Tracker
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.tracking.TrackingScreen
import java.text.SimpleDateFormat

class UpcomingTripCard(tracker: Tracker,
                       screen: TrackingScreen,
                       position: Int,
                       private val dateFormat: SimpleDateFormat,
                       val order: Order,
                       private val userSession: UserSession) : BaseCard(tracker, screen, position) {

    public override fun getScreenName(): String {
        // The order id makes the name unique per order; for example, order 7 gives
        // UpcomingTripCard#7.
        return UpcomingTripCard::class.java.simpleName + '#' + order.orderId
    }

    public override fun getType(): BannerType {
        return BannerType.UPCOMING_TRIP
    }

    public override fun trackScreen(tracker: Tracker, screen: TrackingScreen, extra: String?) {
        trackEvent("frontdoor", "set_booking_card_impression",
                "", if (order.hasOfferData()) "offer_available" else "offer_not_available")
    }

    override fun compareByType(other: Banner): Int {
        if (other is UpcomingTripCard) {
            // A missing check-in on either side makes the cards compare as equal.
            return if (order.checkIn != null && other.order.checkIn != null) {
                order.checkIn!!.compareTo(other.order.checkIn)
            } else 0
        }
        return super.compareByType(other)
    }

    fun getDateFormat(): SimpleDateFormat {
        return dateFormat
    }

    fun openDetails(openOrderAction: ((OrderNavigation.OrderArgs) -> Unit)?) {
        trackEvent("frontdoor", "open_booking_card_details",
                "", if (order.hasOfferData()) "offer_available" else "offer_not_available")
        // With a null action only the event is sent; otherwise the order id and front-door source
        // are handed to the caller, which does the navigation.
        openOrderAction?.invoke(OrderNavigation.OrderArgs(order.orderId, OrderNavigation.OrderSource.FRONT_DOOR))
    }

    override fun onClose() {
        // Counts this order's dismissal before the close event is sent.
        userSession.incrementUpcomingTripDismissCount(order.orderId)
        trackEvent("frontdoor", "close_booking_card",
                "", if (order.hasOfferData()) "offer_available" else "offer_not_available")
    }

    fun openDirections() {
        trackEvent("frontdoor", "open_booking_card_directions", null, null)
        // Without a location, the error is logged and no intent is built.
        if (order.geoLocation == null) {
            HtgErrorUtils.logThrowable(NullPointerException("Failed to retrieve valid coordinates " +
                    "from the Order data model for the navigation Intent."),
                    AppErrorCategory.promotions)
        } else {
            val intent = MapIntents.createNavigationIntent(order.geoLocation!!)
            // If the context was never set or has been collected, no activity starts.
            context?.startActivity(intent)
        }
    }
}
