/*
 * Sends analytics events for the booking confirmation screen, attaching context derived from the
 * provider's result. Each public method starts params from the tracker, adds the property-info
 * context from mapOrderDetails(), and sends them. The completed-booking event also adds the
 * detailed booking contexts. Two flags make the rate-app and transfers impressions fire at most
 * once per tracker instance. Every event reads the provider's result, so the provider must be
 * initialized before any tracking call.
 */
package lorrorix

import app.context2.CalendarContext
import app.context2.GuestsContext
import app.context2.LocationContext
import app.context2.OfferDetailsContext
import app.context2.OrderContext
import app.mapping.ConversationMapper
import app.mapping.toImage
import app.context.toLocalDate
import app.query.SearchDetailsOfferParser
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import com.teldevo.feature.lorrorix.asCheckoutItem
import com.teldevo.shared.common.tracking.TrackingScreen

class LorroRixTracker(
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    private val lorroRixProvider: LorroRixProvider
) {
    /**
     * These flags are set only after the send call returns, so an exception while building the
     * event leaves them false and a later call tries again.
     */
    private var transfersImpressionTracked = false
    private var ratingImpressionTracked = false

    private fun TrackingParams.Builder.withBookingDetails(): TrackingParams.Builder {
        // getLorroRix() throws if the provider was not initialized, so every tracking call
        // needs initialize() to have run first.
        val checkoutIntent = lorroRixProvider.getLorroRix().result.asCheckoutItem()
        val bookingDetails = checkoutIntent?.details
        val offerData = checkoutIntent?.offer

        val offerLocation = offerData?.location?.trail

        // Location codes fall back to the next coarser value. With trail level1 null but offer
        // set, country takes offer. Region and city inherit the nearest coarser code, so a null
        // level2 gives region equal to country.
        val countryCode = offerLocation?.level1 ?: offerLocation?.offer
        val regionCode = offerLocation?.level2 ?: countryCode
        val cityCode = offerLocation?.level3 ?: regionCode

        val calendarContext = CalendarContext.fromDates(
            checkInDate = bookingDetails?.checkIn?.toLocalDate(),
            checkOutDate = bookingDetails?.checkOut?.toLocalDate()
        )

        // Only the first parsed offer image is used; a null offer or an empty image list gives a
        // null image.
        val offerImage = offerData?.let { with(SearchDetailsOfferParser) { it.images } }?.firstOrNull()?.toImage()

        val offerDetailsContext = OfferDetailsContext.fromParts(
            id = offerData?.id,
            pricePerNightInEur = bookingDetails?.priceDetails?.pricePerNight?.price?.rawInEur?.let { "%.2f".format(it) },
            image = offerImage
        )

        val orderContext = OrderContext.create(
            orderId = bookingDetails?.orderId,
            priceInEur = bookingDetails?.priceDetails?.travelPrice?.price?.rawInEur,
        )

        val guestsContext = GuestsContext.fromCounts(
            bookingDetails?.guests?.adults,
            bookingDetails?.guests?.children
        )

        val locationContext = LocationContext.create(
            locationId = bookingDetails?.locationId?.value,
            locationName = offerData?.location?.label,
            city = cityCode,
            country = countryCode,
            region = regionCode
        )

        return withContexts(
            listOf(
                calendarContext,
                offerDetailsContext,
                orderContext,
                guestsContext,
                locationContext
            )
        )
    }

    /**
     * Turns the mapped checkout intent into a tracking context; when mapOrderDetails() returns
     * null after a model error, null is passed to withContext.
     */
    private fun TrackingParams.Builder.withPropertyInfo(): TrackingParams.Builder =
        lorroRixProvider.getLorroRix().result.mapOrderDetails()
            .let { context ->
                withContext(
                    context?.let { ConversationMapper.toTrackingContext(it) }
                )
            }

    private fun trackBookingConfirmation(action: String, label: String? = null) {
        trackEvent("booking_confirmation", action, label)
    }

    private fun trackEvent(category: String, action: String, label: String? = null) {
        tracker.beginScreen(trackingScreen)
            .withCategoryActionLabel(category, action, label)
            .withPropertyInfo()
            .send()
    }

    fun trackAddToCalendar() = trackBookingConfirmation("add_to_calendar")

    /**
     * Unlike the other events, this one uses a fixed screen and adds both the property info and
     * the full booking contexts.
     */
    fun trackJmCompleted() {
        tracker.beginScreen(TrackingScreen.JM_COMPLETED)
            .withCategoryActionLabel(
                category = "booking",
                action = "completed",
                label = "jm",
                property = "native_booking"
            )
            .withPropertyInfo()
            .withBookingDetails()
            .send()
    }

    fun trackClose() = trackBookingConfirmation("close")

    fun trackRateAppImpression() {
        if (!ratingImpressionTracked) {
            trackEvent("rate_app", "impression")
            ratingImpressionTracked = true
        }
    }

    fun trackTransfersTap() {
        trackEvent("mobility", "tap", "transfers")
    }

    fun trackTransfersImpression() {
        if (!transfersImpressionTracked) {
            trackEvent("mobility", "impression", "transfers")
            transfersImpressionTracked = true
        }
    }

    fun trackCustomerSupportOpened() = trackBookingConfirmation("open_customer_support")

    /**
     * Screen views go through tracker.trackEvent instead of beginScreen and carry only the
     * property info.
     */
    fun trackScreenView() {
        tracker.trackEvent(InternalEvent.SCREEN_VIEW, trackingScreen)
            .withPropertyInfo()
            .send()
    }

    fun trackViewBookings() = trackBookingConfirmation("view_bookings")
}
