/*
 * Base presenter for offer screens. It tracks the offer-providers screen view, declares the offer
 * callbacks and price stream that subclasses implement, and formats an offer's stay dates when the
 * subclass allows it.
 */
package com.teldevo.ui.screens.search

import app.context.plusDays
import app.format.DateFormatters
import app.tracking.InternalEvent
import app.tracking.Tracker
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable
import tabs.BaseScreenPresenter

abstract class SearchOfferPresenter(
    tracker: Tracker,
    private val dateFormatters: DateFormatters
) : BaseScreenPresenter(tracker) {

    companion object

    fun trackScreenView() {
        getTracker().trackEvent(InternalEvent.SCREEN_VIEW, TrackingScreen.OFFER_PROVIDERS).send()
    }

    abstract fun setOfferSelected(offer: OfferItem, selected: Boolean)
    abstract fun onOfferPriceChanged(offer: OfferItem, amount: Int)
    abstract fun onOfferItemRemoved(offer: OfferItem)
    abstract fun onOfferItemIndexed(offer: OfferItem, i: Int)
    abstract fun onOfferAction(action: String, offer: OfferItem, i: Int)
    abstract fun shouldShowDates(): Boolean

    /**
     * Returns null when shouldShowDates is false or the price info lacks an arrival or duration.
     * Otherwise the departure is the arrival plus duration days, so a duration of 3 ends the range
     * three days after the arrival. Both dates use the legacy formatter.
     */
    fun formatDateRange(offer: Offer): String? {
        var message: String? = null

        if (shouldShowDates()) {
            val arrival = offer.price?.info?.arrival
            val duration = offer.price?.info?.duration

            if (arrival != null && duration != null) {
                val departure = arrival.plusDays(duration)

                message = dateFormatters.legacyDateFormatter.format(arrival) + " - " + dateFormatters.legacyDateFormatter.format(departure)
            }
        }

        return message
    }

    abstract fun observeOfferPrice(offerId: String): Observable<*>;
}
