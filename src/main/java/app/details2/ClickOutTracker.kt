/*
 * Sends clickout analytics through Tracker and uses UserSession to remember whether the user has
 * clicked out before. trackConversion first records the one-time first-clickout event. It then
 * checks the provider-offer fields and either logs an error or sends an offer-click event built
 * from the offer, the search params and OfferDetailsContext. trackCheckoutFailure sends a fixed
 * start_booking event when native checkout was expected but fell back.
 */
package app.details2

import app.di.UserSession
import app.context.formatDate
import app.context.toLocalDate
import app.context2.OfferDetailsContext
import app.tracking.Tracker
import kotlin.math.roundToInt
import com.teldevo.logging.AppErrorCategory
import app.errors2.HtgErrorUtils
import com.teldevo.shared.common.model.ClickOutInfo
import com.teldevo.shared.common.model.offers.OfferBookingType
import com.teldevo.shared.common.search.read
import com.teldevo.shared.common.tracking.TrackingScreen

class ClickOutTracker(
    private val tracker: Tracker,
    private val userSession: UserSession,
) {
    companion object

    /**
     * Maps info.offerBookingType, not the preferred type used by BookingTypeResolver, to the event
     * category. The when covers every enum value, so it needs no else.
     */
    private fun bookingTypeName(info: ClickOutInfo): String {
        return when (info.offerBookingType) {
            OfferBookingType.INQUIRY -> "inquiry_open"
            OfferBookingType.DEEPLINK -> "clickout"
            OfferBookingType.BOOKING -> "jagermeister_open"
        }
    }

    /**
     * Track first clickout action.
     */
    private fun trackFirstClickOut(screen: TrackingScreen, info: ClickOutInfo) {
        // The session is marked only after the event is sent, so later calls skip the event while
        // hasClickedOut stays true.
        if (!userSession.hasClickedOut()) {
            tracker.beginScreen(screen)
                .withCategoryActionLabel("clickout", "first")
                .withContext(OfferDetailsContext.fromClickOutInfo(info))
                .send()
            userSession.markFirstClickOut()
        }
    }

    /**
     * Track offer with analytics id clickout action as a conversion.
     */
    fun trackConversion(
        trackingScreen: TrackingScreen,
        info: ClickOutInfo,
    ) {
        // The first clickout is tracked before the checks, so it is sent even when the conversion
        // event below is dropped for missing fields.
        trackFirstClickOut(trackingScreen, info)
        val clickId = info.uri.getQueryParameter("clickId")
        val offerId = info.providerOffer?.documentIdForAnalytics
        val providerName = info.providerOffer?.providerName
        val visibleProviderName = info.providerOffer?.visibleProviderName

        // A null or blank value in any of the four fields logs the offer context instead of
        // sending, so no conversion event goes out with empty ids.
        if (clickId.isNullOrBlank() || offerId.isNullOrBlank() || providerName.isNullOrBlank() || visibleProviderName.isNullOrBlank()) {
            val message = "Required params for conversion event is missing. " +
                    mapOf(
                        "offerId" to info.offer.id,
                        "uri" to info.uri,
                        "searchParams" to info.params,
                        "providerName" to info.offer.providerName,
                        "childrenData" to info.offer.childrenData,
                        "providerOffer" to info.providerOffer
                    )
            HtgErrorUtils.logThrowable(IllegalArgumentException(message), category = AppErrorCategory.details)
            return
        }

        var duration: Int? = null
        var arrival: String? = null
        // Without readable search params, checkIn and duration stay null and are sent as null.
        info.params?.read()?.let { params ->
            duration = params.duration
            arrival = params.arrival?.toLocalDate()?.formatDate()
        }

        val screenSet = tracker.trackError(trackingScreen)
        // pricePerNight parses the EUR string and rounds it, so "89.6" gives 90; a missing or
        // unparsable price is sent as null.
        screenSet.withOfferClick(
            category = bookingTypeName(info),
            clickId = clickId,
            unitId = offerId,
            providerId = providerName,
            providerName = visibleProviderName,
            pricePerNight = info.providerOffer?.price?.info?.perNightInEur?.toDoubleOrNull()?.roundToInt(),
            ssa = info.providerOffer?.ssa,
            checkIn = arrival,
            duration = duration,
            sourceGroup = info.source,
            sourceButton = info.uiElement,
        ).withContext(OfferDetailsContext.fromClickOutInfo(info)).send()
    }

    fun trackCheckoutFailure(trackingScreen: TrackingScreen, clickOutInfo: ClickOutInfo) {
        tracker.beginScreen(trackingScreen).event(
            category = "details",
            action = "start_booking",
            label = "checkout_failure",
            value = "native_checkout_expected"
        ).withContext(OfferDetailsContext.fromClickOutInfo(clickOutInfo)).send()
    }
}
