/*
 * Sends checkout analytics events through an injected Tracker, each tagged with the screen given
 * at construction. Public track methods only choose fixed strings and pass them to one of two
 * private senders: sendEvent builds a cluster event from tracker.trackFavourite, and sendJmEvent
 * builds a category/action/label event from tracker.beginScreen. Every event, including the screen
 * view, passes through withCheckoutData, which reads the current checkout from CheckoutProvider
 * each time, and is then sent. The only mutable state is a flag that allows one offer impression
 * per instance.
 */
package checkout.compose

import app.checkout.form.FormFieldName
import app.checkout3.CheckoutProvider
import app.checkout3.getOrderOrReport
import app.errors2.HtgErrorUtils
import app.mapping.ConversationMapper
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import com.teldevo.feature.checkout.CheckoutErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen

/**
 * trackingScreen is attached to every event this instance sends, and the impression flag lasts as
 * long as the instance.
 */
internal class CheckoutTrackingEvents(
    private val tracker: Tracker,
    private val checkoutProvider: CheckoutProvider,
    private val trackingScreen: TrackingScreen,
) {
    /**
     * Set by the first trackOfferImpression call and never cleared, so later calls send nothing,
     * whatever bookedOut they pass.
     */
    private var offerImpressionSent = false

    /**
     * The type argument becomes the label, the category is fixed to checkout_message and the
     * subcategory is null.
     */
    fun trackMessageView(type: String) {
        sendEvent(
            eventName = "checkout_user_page_interactions",
            clusterId = "checkout_message",
            levelId = null,
            interaction = "view",
            orientation = type,
        )
    }

    /**
     * Starts from the tracker's SCREEN_VIEW event instead of either sender, but still adds the
     * checkout context before sending.
     */
    fun trackScreenView() {
        withCheckoutData(
            tracker.trackEvent(InternalEvent.SCREEN_VIEW, trackingScreen),
        ).send()
    }

    fun trackBackToOfferDetails() {
        sendEvent(
            eventName = "checkout_user_page_interactions",
            clusterId = null,
            levelId = null,
            interaction = "click",
            orientation = "back_to_offer_details",
        )
    }

    fun trackPersonalSubmitClick() {
        sendEvent(
            eventName = "checkout_user_page_interactions",
            clusterId = "main",
            levelId = "personal_details_form",
            interaction = "click",
            orientation = "submit_button",
        )
    }

    fun trackFieldChange(fieldName: FormFieldName) {
        // Maps personal-details fields to label strings; any other FormFieldName, such as IBAN or
        // BIC, falls to else and returns without sending anything.
        val orientation = when (fieldName) {
            FormFieldName.SALUTATION -> "salutation"
            FormFieldName.FIRST_NAME -> "firstName"
            FormFieldName.LAST_NAME -> "lastName"
            FormFieldName.EMAIL -> "email"
            FormFieldName.PHONE -> "phone"
            FormFieldName.ADDRESS -> "address"
            FormFieldName.ZIP -> "zip"
            FormFieldName.CITY -> "city"
            FormFieldName.COUNTRY -> "country"
            else -> return
        }

        sendEvent(
            eventName = "checkout_user_page_interactions",
            clusterId = "main",
            levelId = "personal_details_form",
            interaction = "change",
            orientation = orientation,
        )
    }

    /**
     * Reports the submit button of the payment-type page under the level form, while
     * trackPersonalSubmitClick covers the personal-details page.
     */
    fun trackSubmitButtonClick() {
        sendEvent(
            eventName = "checkout_payment_type_page_interactions",
            clusterId = "main",
            levelId = "form",
            interaction = "click",
            orientation = "submit_button",
        )
    }

    fun trackBackToPersonalDetails() {
        sendEvent(
            eventName = "checkout_payment_type_page_interactions",
            clusterId = null,
            levelId = null,
            interaction = "click",
            orientation = "back_to_personal_details",
        )
    }

    /**
     * IBAN and BIC send a change event that ignores value, and PAYMENT sends value as the selected
     * method. Any other field is not tracked; it is wrapped in an IllegalArgumentException and
     * handed to HtgErrorUtils.logThrowable under the paymentMethods category.
     */
    fun trackFieldInput(fieldName: FormFieldName, value: String) {
        when (fieldName) {
            FormFieldName.IBAN -> trackPaymentFieldChange(fieldName)
            FormFieldName.BIC -> trackPaymentFieldChange(fieldName)
            FormFieldName.PAYMENT -> trackPaymentSelect(value)
            else -> HtgErrorUtils.logThrowable(
                IllegalArgumentException(
                    "Unsupported field name: $fieldName, value: $value",
                ),
                CheckoutErrorCategory.paymentMethods,
            )
        }
    }

    fun trackPaymentClose() {
        sendJmEvent(
            eventName = "jm_payment",
            interaction = "close",
            paymentOrientation = null,
        )
    }

    fun trackPaymentCompleted() {
        sendJmEvent(
            eventName = "jm_payment",
            interaction = "completed",
            paymentOrientation = null,
        )
    }

    /**
     * errorId is sent as the label of the failure event.
     */
    fun trackPaymentFailure(errorId: String) {
        sendJmEvent(
            eventName = "jm_payment",
            interaction = "failure",
            paymentOrientation = errorId,
        )
    }

    /**
     * A bookedOut value of true labels the impression offer_booked_out, and false labels it
     * offer_unavailable.
     */
    fun trackOfferImpression(bookedOut: Boolean) {
        if (offerImpressionSent) return

        // The flag is set before sending, so it stays set even if the send throws.
        offerImpressionSent = true
        sendJmEvent(
            eventName = "jm_payment",
            interaction = "impression",
            paymentOrientation = if (bookedOut) {
                "offer_booked_out"
            } else {
                "offer_unavailable"
            },
        )
    }

    fun trackTermsView() {
        sendJmEvent(
            eventName = "jm_booking",
            interaction = "terms",
            paymentOrientation = null,
        )
    }

    fun trackPriceInfo() {
        sendJmEvent(
            eventName = "jm_booking",
            interaction = "price_info",
            paymentOrientation = null,
        )
    }

    fun trackPriceBreakdown() {
        sendJmEvent(
            eventName = "jm_booking",
            interaction = "price_breakdown",
            paymentOrientation = null,
        )
    }

    /**
     * isCta chooses between the cta_ and edit_ interaction for personal details;
     * trackPaymentMethodCta makes the same choice for the payment method.
     */
    fun trackPersonalDetailsCta(isCta: Boolean) {
        sendJmEvent(
            eventName = "jm_booking",
            interaction = if (isCta) {
                "cta_personal_details"
            } else {
                "edit_personal_details"
            },
            paymentOrientation = null,
        )
    }

    fun trackPaymentMethodCta(isCta: Boolean) {
        sendJmEvent(
            eventName = "jm_booking",
            interaction = if (isCta) {
                "cta_payment_method"
            } else {
                "edit_payment_method"
            },
            paymentOrientation = null,
        )
    }

    fun trackGalleryTap() {
        sendJmEvent(
            eventName = "jm_booking",
            interaction = "gallery_tap",
            paymentOrientation = null,
        )
    }

    fun trackBookingCta() {
        sendJmEvent(
            eventName = "jm_booking",
            interaction = "cta",
            paymentOrientation = null,
        )
    }

    fun trackBookingClose() {
        sendJmEvent(
            eventName = "jm_booking",
            interaction = "close",
            paymentOrientation = null,
        )
    }

    fun trackSubmitSuccess() {
        trackSubmitEvent("success")
    }

    fun trackSubmitFailure() {
        trackSubmitEvent("failure")
    }

    fun trackSubmitErrorMessage() {
        trackSubmitEvent("error_message")
    }

    /**
     * The argument goes into the label, not the action, which is always submit. For example,
     * trackSubmitFailure sends action submit with label failure.
     */
    private fun trackSubmitEvent(interaction: String) {
        sendEvent(
            eventName = "checkout_payment_type_page_interactions",
            clusterId = "main",
            levelId = "personal_details_form",
            interaction = "submit",
            orientation = interaction,
        )
    }

    /**
     * Reached from trackFieldInput only for IBAN and BIC; the else return keeps any other field
     * from producing an event.
     */
    private fun trackPaymentFieldChange(fieldName: FormFieldName) {
        val orientation = when (fieldName) {
            FormFieldName.IBAN -> "iban"
            FormFieldName.BIC -> "bic"
            else -> return
        }

        sendEvent(
            eventName = "checkout_payment_type_page_interactions",
            clusterId = "main",
            levelId = "iban_form",
            interaction = "change",
            orientation = orientation,
        )
    }

    /**
     * paymentMethod is sent unchanged as the label, so its values are whatever the caller passes
     * from the form.
     */
    private fun trackPaymentSelect(paymentMethod: String) {
        sendEvent(
            eventName = "checkout_payment_type_page_interactions",
            clusterId = "main",
            levelId = "payment_selection",
            interaction = "select",
            orientation = paymentMethod,
        )
    }

    /**
     * The parameters map onto withCluster as follows: eventName to cluster, clusterId to category,
     * levelId to subcategory, interaction to action and orientation to label. Null arguments are
     * passed on as given.
     */
    private fun sendEvent(
        eventName: String,
        clusterId: String?,
        levelId: String?,
        interaction: String?,
        orientation: String?,
    ) {
        withCheckoutData(
            tracker.trackFavourite(trackingScreen).withCluster(
                cluster = eventName,
                category = clusterId,
                subcategory = levelId,
                action = interaction,
                label = orientation,
            ),
        ).send()
    }

    /**
     * These events carry only an event name, an interaction and an optional label, passed in that
     * order to withCategoryActionLabel.
     */
    private fun sendJmEvent(
        eventName: String,
        interaction: String,
        paymentOrientation: String?,
    ) {
        withCheckoutData(
            tracker.beginScreen(trackingScreen).withCategoryActionLabel(
                eventName,
                interaction,
                paymentOrientation,
            ),
        ).send()
    }

    // Adds the search, offer and SDK tracking context of the current checkout.
    private fun withCheckoutData(
        builder: TrackingParams.Builder,
    ): TrackingParams.Builder {
        // Read for every event, so each event carries the checkout state at the time it is sent.
        val checkoutData = checkoutProvider.getCheckoutData()
        // The result of getOrderOrReport is nullable, which is why the mapping below uses a safe
        // call.
        val analyticsConversation = checkoutProvider.requireCheckout().getCheckout().getOrderOrReport()
        // When there is no order, the SDK context stays null and is still passed to withContext.
        val sdkTrackingContext = analyticsConversation
            ?.let(ConversationMapper::toTrackingContext)

        // Contexts are added in a fixed order: search, then offer, then SDK.
        return builder
            .withContext(checkoutData.searchContext)
            .withContext(checkoutData.offerContext)
            .withContext(sdkTrackingContext)
    }
}
