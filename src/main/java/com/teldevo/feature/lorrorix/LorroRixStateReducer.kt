/*
 * Turns booking actions into the state of the LorroRix order screen. reduce picks one branch per
 * action: an order-details action goes through applyOrderData, which builds the order card, the
 * order info, the payment timeline and the customer-support block from the action's details and
 * offer. An empty action only sets the loading flag. Remote config flags decide which
 * customer-support parts show. createInitialState gives the starting state, and reduce carries it
 * forward.
 */
package com.teldevo.feature.lorrorix

import app.booking.nav.BookingAction
import app.config2.DataLoader
import app.config2.isConfigDisabled
import app.config2.isConfigEnabled
import app.data2.TimeOfDay
import app.debugutil.FeatureFlag
import app.format.DateFormatters
import app.mapping.toImage
import app.mapping.TimeUtils
import app.mapping.toLocalTime
import app.payment.activeOption
import app.query.SearchDetailsOfferParser
import booking.thankyou.LorroRixDetails
import java.time.format.DateTimeFormatter

class LorroRixStateReducer(
    private val appDateFormatters: DateFormatters,
    private val remoteConfig: DataLoader
) {

    /**
     * Built on first use, which is the first order-details action, and reused for every later one.
     */
    private val dateFormatter: DateTimeFormatter by lazy {
        appDateFormatters.getMonthFormatter()
    }

    /**
     * True only when booking customer support is on and at least one of three holds: brand support
     * isn't disabled, provider support isn't enabled, or the argument is true. Example: with
     * booking support on, brand support disabled and provider support enabled, the result rests on
     * the argument alone.
     */
    private fun isPaymentRelevant(hasBrandCsInLorroRix: Boolean): Boolean {
        return remoteConfig.isConfigEnabled(FeatureFlag.BookingCustomerSupport) &&
            (!remoteConfig.isConfigDisabled(FeatureFlag.BrandCustomerSupport) ||
                !remoteConfig.isConfigEnabled(FeatureFlag.ProviderCustomerSupport) ||
                hasBrandCsInLorroRix)
    }

    /**
     * The help button follows isPaymentRelevant, fed with whether the details carry provider
     * contacts. Provider info shows only while the brand CS message flag is disabled.
     */
    private fun buildPaymentInfo(action: BookingAction.DetailsWithOffer): LorroRixViewModel.CustomerSupport {
        return LorroRixViewModel.CustomerSupport(
            providerContacts = action.details.providerContacts,
            providerName = action.details.providerName,
            showProviderInfo = remoteConfig.isConfigDisabled(
                FeatureFlag.BrandCsMessageInLorroRix
            ),
            isHelpButtonVisible = isPaymentRelevant(
                action.details.providerContacts != null
            )
        )
    }

    /**
     * Renders one bound of a check-in or check-out window as text.
     */
    private fun formatDate(time: TimeOfDay): String {
        // Times of day take the time formatter; the date formatter (a weekday date) can't format them.
        val timeInfo = appDateFormatters.getTimeFormatter().format(time.toLocalTime())
        return timeInfo
    }

    private fun buildOrderDetails(action: BookingAction.DetailsWithOffer): LorroRixViewModel.OrderCard {
        val bookingId = action.details.bookingCode
        // A missing offer, or any missing link in its chain, gives an empty title or location
        // rather than null.
        val title = action.offer?.title?.unit ?: ""
        val location = action.offer?.location?.trail?.offer ?: ""
        val guestCount = action.details.guests
        // nights holds the formatted check-in and date the formatted check-out. OrderCard takes
        // its arguments by position, so this order must match its constructor.
        // Check-in and check-out are days: the date formatter, not the time formatter (which can't format a date).
        val nights = TimeUtils.format(action.details.checkIn, dateFormatter)
        val date = TimeUtils.format(action.details.checkOut, dateFormatter)
        // Each window bound is formatted on its own, so a window with only a start gives a null
        // end.
        val checkInTimeStart = action.details.checkInTime?.start?.let { formatDate(it) }
        val checkInTimeEnd = action.details.checkInTime?.end?.let { formatDate(it) }
        val checkOutTimeStart = action.details.checkOutTime?.start?.let { formatDate(it) }
        val checkOutTimeEnd = action.details.checkOutTime?.end?.let { formatDate(it) }
        // With no offer, the card gets an empty image list.
        val image = action.offer?.let { with(SearchDetailsOfferParser) { it.images } }
            ?.map { it.toImage() } ?: emptyList()

        return LorroRixViewModel.OrderCard(
            bookingId,
            title,
            location,
            guestCount,
            nights,
            date,
            checkInTimeStart,
            checkInTimeEnd,
            checkOutTimeStart,
            checkOutTimeEnd,
            image
        )
    }

    private fun buildPropertyInfo(action: BookingAction.DetailsWithOffer): LorroRixViewModel.OrderInfo {
        val propertyOrderId = action.details.orderId
        val propertyOfferId = action.details.offerId
        val propertyAgencyName = action.details.providerName
        // The order type comes from the payment rules in resolvePaymentStatus.
        val propertyBookingStatus = resolvePaymentStatus(action.details)
        // First and last name joined with a single space.
        val propertyGuestName = action.details.guestData.run { "$firstName $lastName" }
        val propertyGuestEmail = action.details.guestData.email
        val propertyCheckIn = TimeUtils.toLocalDate(action.details.checkIn)
        val propertyCheckOut = TimeUtils.toLocalDate(action.details.checkOut)

        return LorroRixViewModel.OrderInfo(
            orderId = propertyOrderId,
            offerId = propertyOfferId,
            providerName = propertyAgencyName,
            orderType = propertyBookingStatus,
            guestName = propertyGuestName,
            guestEmail = propertyGuestEmail,
            checkIn = propertyCheckIn,
            checkOut = propertyCheckOut
        )
    }

    /**
     * Missing payment details make all three payment flags false, so the result then rests on the
     * inquiry flag alone. A binding inquiry gives BINDING_INQUIRY_NON_HTG_PAYMENTS_UNPAID, and
     * anything else gives INSTANT_BOOKING_NON_HTG_PAYMENTS_UNPAID.
     */
    private fun resolvePaymentStatus(details: LorroRixDetails): LorroRixViewModel.OrderType {
        val isBindingInquiry = details.isBindingInquiry
        val isHTGPayments = details.paymentDetails?.isHtgPayments ?: false
        val hasPaymentStep = details.paymentDetails?.activeOption?.hasPaymentStep ?: false
        // A case-sensitive substring check on the active option's value.
        val isHtgRatePay = details.paymentDetails?.activeOptionValue?.contains("htgRatepay") ?: false

        // Branches are tried top to bottom, so rate pay wins over a payment step. A binding
        // inquiry with HTG payments, rate pay and a payment step lands on the first branch. An
        // instant booking with HTG payments and a payment step but no rate pay falls through to
        // else.
        return when {
            isBindingInquiry && isHTGPayments && isHtgRatePay -> LorroRixViewModel.OrderType.BINDING_INQUIRY_HTG_PAYMENTS_RATE_PAY
            !isBindingInquiry && isHTGPayments && isHtgRatePay -> LorroRixViewModel.OrderType.INSTANT_BOOKING_HTG_PAYMENTS_RATE_PAY
            isBindingInquiry && isHTGPayments && hasPaymentStep -> LorroRixViewModel.OrderType.BINDING_INQUIRY_HTG_PAYMENTS_PAID
            isBindingInquiry && !isHTGPayments && hasPaymentStep -> LorroRixViewModel.OrderType.BINDING_INQUIRY_NON_HTG_PAYMENTS_PAID
            isBindingInquiry && !isHTGPayments && !hasPaymentStep -> LorroRixViewModel.OrderType.BINDING_INQUIRY_NON_HTG_PAYMENTS_UNPAID
            !isBindingInquiry && !isHTGPayments && !hasPaymentStep -> LorroRixViewModel.OrderType.INSTANT_BOOKING_NON_HTG_PAYMENTS_UNPAID
            else -> LorroRixViewModel.OrderType.INSTANT_BOOKING_HTG_PAYMENTS_PAID
        }
    }

    private fun buildItemList(action: BookingAction.DetailsWithOffer): List<LorroRixViewModel.PaymentTimelineItem> {
        // One timeline item per payment frame, in the same order; no frames give an empty
        // timeline.
        return action.details.paymentDataFrames.map { payment ->

            LorroRixViewModel.PaymentTimelineItem(
                startText = payment.title,
                endTest = payment.text
            )
        }
    }

    private fun withUnavailableState(
        state: LorroRixViewModel.LorroRixState
    ): LorroRixViewModel.LorroRixState {
        // Only the loading flag changes, and order data from an earlier action stays in the state.
        return state.copy(
            isLoading = true
        )
    }

    private fun applyOrderData(
        state: LorroRixViewModel.LorroRixState,
        action: BookingAction.DetailsWithOffer
    ): LorroRixViewModel.LorroRixState {
        val orderCard = buildOrderDetails(action)
        val orderInfo = buildPropertyInfo(action)
        val customerSupport = buildPaymentInfo(action)

        // Replaces every order-derived field at once and clears loading. The two flags set by
        // createInitialState carry over unchanged.
        return state.copy(
            orderCard = orderCard,
            orderInfo = orderInfo,
            priceDetails = action.details.priceDetails,
            paymentTimeline = buildItemList(action),
            customerSupport = customerSupport,
            isLoading = false
        )
    }

    /**
     * The flags are read once here. reduce never sets these two fields, so a later config change
     * doesn't reach an existing state.
     */
    fun createInitialState() = LorroRixViewModel.LorroRixState(
        isMobilityVisible = remoteConfig.isConfigEnabled(FeatureFlag.Mobility),
        isSharingEnabled = remoteConfig.isConfigEnabled(FeatureFlag.BookingSharing)
    )

    fun reduce(
        currentState: LorroRixViewModel.LorroRixState,
        lorroRix: BookingAction
    ): LorroRixViewModel.LorroRixState {
        // This when is an expression with no else, so it must cover every BookingAction subtype. A
        // new subtype won't compile here until it gets a branch.
        return when (lorroRix) {
            is BookingAction.DetailsWithOffer -> {
                applyOrderData(currentState, lorroRix)
            }

            is BookingAction.EmptyBookingAction -> {
                withUnavailableState(currentState)
            }
        }
    }
}
