/*
 * Base presenter that hands out a price-visibility counter, forwards offer-price observation to
 * the feed collection by offer id, and sends a screen-view event on each refresh. Its
 * MapListManager is built once, with this presenter and the model factory, and subclasses may
 * override the getter.
 */
package app.offers2

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableInt
import app.maplist.MapListManager
import app.offers.price.OfferPriceModelFactory
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.ui4.ContextPresenter
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable

abstract class BaseOfferPriceActivity(
    activity: AppCompatActivity,
    tracker: Tracker,
    private val offerPriceFeedCollection: OfferPriceFeedCollection,
    private val compositionPriceStateFactory: OfferPriceModelFactory
) : ContextPresenter(activity, tracker), OfferView {

    /**
     * Starts at 0; getPriceVisibility returns this same instance, so binders see any later change
     * to it.
     */
    private val selectedCount = ObservableInt(0)

    /**
     * Built while the base class is constructed, before any subclass property initializers have
     * run.
     */
    private val pricePresenter: MapListManager = MapListManager(this, compositionPriceStateFactory)

    override fun getPriceVisibility(): ObservableInt {
        return selectedCount
    }

    override fun refresh() {
        getTracker().trackEvent(
            InternalEvent.SCREEN_VIEW,
            TrackingScreen.OFFER_PROVIDERS
        ).send()
    }

    open fun getPricePresenter(): MapListManager {
        return pricePresenter
    }

    override fun observeOfferPrice(offerId: String): Observable<*> {
        return offerPriceFeedCollection.observeOfferPrice(offerId)
    }
}
