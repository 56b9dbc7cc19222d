/*
 * Decides which clickout destination an offer should take and returns a ClickOutResult, which
 * ClickOutHandler turns into a route. resolve takes the booking type from the preferred type, or
 * else from the provider offer, and checks it against remote-config flags. For inquiry and booking
 * types it runs a suspending pre-check: tryInquiry refreshes the onsite inquiry form and
 * tryNativeCheckout loads the checkout. Each pre-check logs missing input or a failed load and
 * turns it into its FALLBACK or FAILBACK result.
 */
package app.details2

import app.checkout3.CheckoutProvider
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.errors2.HtgErrorUtils
import app.inquiry.OnsiteInquiryRepository
import app.context2.OfferAnalyticsContext
import app.context2.SearchFeedTracking
import app.models.wishlist.TrackingUrlBuilder
import com.teldevo.logging.AppErrorCategory
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.shared.common.model.ClickOutInfo
import inquiry.form.FormFields
import kotlinx.coroutines.rx2.await
import kotlin.coroutines.cancellation.CancellationException

/**
 * First phase of a clickout. Performs booking type resolving and [ClickOutResult] detection.
 */
class BookingTypeResolver(
    private val remoteConfig: DataLoader,
    private val onsiteInquiry: OnsiteInquiryRepository,
    private val checkoutProvider: CheckoutProvider,
) {
    private fun resolveInAppBrowser() = ClickOutResult.IN_APP_BROWSER

    /**
     * Returns NATIVE_CHECKOUT only when params exist, the uri yields a non-empty click id, and
     * loadCheckout completes without a ModelError; ClickOutHandler relies on this when it uses
     * both values with !!. Exceptions of other types from loadCheckout are not caught here and
     * reach the caller.
     */
    private suspend fun tryNativeCheckout(info: ClickOutInfo): ClickOutResult {
        val params = info.params
        val clickId = TrackingUrlBuilder.getClickId(info.uri)
        if (params == null || clickId.isNullOrEmpty()) {
            HtgErrorUtils.logThrowable(
                IllegalArgumentException("Missing params to handle native checkout"),
                category = AppErrorCategory.details,
            )
            return ClickOutResult.NATIVE_CHECKOUT_FAILBACK
        }
        try {
            checkoutProvider.loadCheckout(
                hotelId = info.offer.getIdForDetails(),
                offerId = clickId,
                searchParams = params,
                offerContext = OfferAnalyticsContext.fromOffer(info.offer),
                searchContext = SearchFeedTracking.ofAnalytics(info.searchTrackingContext)
            )
        } catch (e: ModelError) {
            HtgErrorUtils.logThrowable(
                throwable = e,
                category = AppErrorCategory.details,
            )
            return ClickOutResult.NATIVE_CHECKOUT_FAILBACK
        }

        return ClickOutResult.NATIVE_CHECKOUT
    }

    private suspend fun tryInquiry(info: ClickOutInfo): ClickOutResult {
        val providerOfferId = info.providerOfferId
        val params = info.params
        if (providerOfferId == null || params == null) {
            reportError(IllegalArgumentException("Wrong inquiry form request params. Missing providerOfferId or searchParams"))
            return ClickOutResult.INQUIRY_FALLBACK
        }

        // Any Exception from refresh other than cancellation, such as a network or parsing
        // failure, ends in the fallback.
        val formResult = try {
            onsiteInquiry.refresh(providerOfferId, params).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            reportError(e)
            return ClickOutResult.INQUIRY_FALLBACK
        }
        // A refresh that succeeds but has no form in its content is handled like a failed refresh.
        if (formResult.content?.form == null) {
            reportError(IllegalStateException("Wrong inquiry form result - $formResult"))
            return ClickOutResult.INQUIRY_FALLBACK
        }

        val restrictedFields = formResult.content?.form?.fields ?: mapOf()
        // If FormFields.findMissingFields reports any field, even one key out of several, the
        // whole form falls back; an absent field map is checked as an empty map.
        val missingFields = FormFields.findMissingFields(restrictedFields)
        if (missingFields.isNotEmpty()) {
            reportError(IllegalStateException("Get unsupported fields: $missingFields, result - $formResult"))
            return ClickOutResult.INQUIRY_FALLBACK
        }

        return ClickOutResult.INQUIRY
    }

    private fun reportError(e: Exception) {
        HtgErrorUtils.logThrowable(
            throwable = e,
            category = AppErrorCategory.details,
        )
    }

    suspend fun resolve(info: ClickOutInfo) : ClickOutResult {
        // The preferred type wins over the provider offer's type. With neither, the offer goes
        // straight to the in-app browser without any pre-check.
        val providerBookingType = info.preferredOfferBookingType
            ?: info.providerOffer?.offerBookingType
            ?: return resolveInAppBrowser() // we don't know offer booking type

        // Inquiry is tested before booking. With OnSiteInquiry off, an inquiry type falls through
        // to the booking test and otherwise ends in IN_APP_BROWSER.
        if (remoteConfig.isConfigEnabled(FeatureFlag.OnSiteInquiry) && providerBookingType.isInquiry()) {
            return tryInquiry(info)
        }

        // For example, a booking type with NativeCheckout off returns JM_BROWSER without loading
        // anything; with the flag on, the result comes from tryNativeCheckout.
        if (providerBookingType.isBooking()) {
            if (remoteConfig.isConfigEnabled(FeatureFlag.NativeCheckout)) {
                return tryNativeCheckout(info)
            }
            return ClickOutResult.JM_BROWSER
        }

        return resolveInAppBrowser() // we don't know offer booking type
    }
}
