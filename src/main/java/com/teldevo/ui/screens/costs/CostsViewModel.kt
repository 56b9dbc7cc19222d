/*
 * Holds the prebuilt cost items and sends tracking events labelled with the screen that the
 * tracking type selects. Each user action (closing, opening cancellation details, tapping price
 * info) sends one category-action event under that screen's friendly name.
 */
package com.teldevo.ui.screens.costs

import app.ui4.BaseViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import app.args.DescriptionArgs
import costs.CostItem
import app.tracking.Tracker

class CostsViewModel(
    tracker: Tracker,
    val costItems: List<CostItem>,
    private val trackingType: TrackingType,
    private val openDescriptionRouteFactory: DescriptionArgs
) : BaseViewModel(tracker) {

    override fun getTrackingScreen(): TrackingScreen =
        when (trackingType) {
            TrackingType.OFFER -> TrackingScreen.OFFER_COST_BREAKDOWN
            TrackingType.BOOKING -> TrackingScreen.BOOKING_COST_BREAKDOWN
            TrackingType.CHECKOUT -> TrackingScreen.JM_COST_BREAKDOWN
        }

    enum class TrackingType {
        OFFER, BOOKING, CHECKOUT
    }

    /**
     * The close event is sent before the base class handles back, so it is recorded whatever the
     * base returns.
     */
    override fun onBackPressed(): Boolean {
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(
            trackingScreen.friendlyName, "close"
        ).send()
        return super.onBackPressed()
    }

    fun openCancellationPolicy(title: String, content: String) {
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(
            trackingScreen.friendlyName, "more_cancelation_details"
        ).send()
        // The description screen is always tracked as the offer cancellation policy, even when
        // this breakdown belongs to a booking or checkout.
        val descriptionArgs = DescriptionArgs.Args(
            title = title,
            content = content,
            trackingScreen = TrackingScreen.OFFER_CANCELLATION_POLICY
        )
        navigate(openDescriptionRouteFactory.create(descriptionArgs))
    }

    /**
     * Only tracks the tap; it opens nothing.
     */
    fun trackPriceInfoClick() {
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(
            trackingScreen.friendlyName, "price_info"
        ).send()
    }
}
