/*
 * Sends insurance analytics events for a basket item. Each public method starts a screen event,
 * attaches the shared context and sends a fixed category, action and label.
 */
package app.insurance.tracking

import basket.BasketItem
import app.checkout2.BasketFacadeInstance.InteractionPage
import app.mapping.ConversationMapper
import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen

internal class InsuranceTracker(
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    location: InteractionPage,
    basketItem: BasketItem
) {
    /**
     * Computed once at construction from an add request built with the page name, then reused for
     * every event.
     */
    private val trackingData = ConversationMapper.map(
        basketItem.createAddRequest(location.pageName)
    )

    /**
     * Starts a new builder on every call, each with the same context.
     */
    private fun createEventBuilder() = tracker.beginScreen(trackingScreen)
        .withContext(trackingData)

    fun trackCtaTap() {
        createEventBuilder()
            .withCategoryActionLabel("insurance", "tap", "cta")
            .send()
    }

    fun trackDetailsLinkTap() {
        createEventBuilder()
            .withCategoryActionLabel("insurance", "tap", "details_link")
            .send()
    }

    /**
     * When isConfirmation is true the label is confirmation; when false it is banner.
     */
    fun trackImpression(isConfirmation: Boolean) {
        createEventBuilder()
            .withCategoryActionLabel("insurance", "impression", if (isConfirmation) "confirmation" else "banner")
            .send()
    }

    fun trackPaymentSuccess() {
        createEventBuilder()
            .withCategoryActionLabel("insurance", "success", "payment", "Authorised")
            .send()
    }
}
