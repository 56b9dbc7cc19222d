/*
 * Joins orders with offers. Each order's offerId becomes an Offer request to OffersCollector, and
 * every offer list it emits is matched back to the orders by id. Search completion is exposed
 * separately as a boolean stream.
 */
package app.booking.orders

import app.feed.offers.OffersCollector
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderOffer
import com.teldevo.shared.common.search.SearchStatus
import io.reactivex.Observable

/**
 * Fetch data and combine orders with offers
 */
class OffersCombiner(private val offersCollector: OffersCollector) {

    fun loadOffersForOrders(orders: List<Order>) =
        offersCollector.refreshOffers(orders.toOffers())
            .map { it.attachOffersToOrders(orders) }


    /**
     * Emit true if search status is completed
     */
    fun observeSearchCompleted() =
        offersCollector.observeStatus()
            .map(SearchStatus::isCompleted)

    private fun List<Order>.toOffers() =
        map { Offer(it.offerId) }

    private fun List<Offer>.findOfferById(id: String) =
        find { it.id == id }

    /**
     * Changes the order in place. When no offer matches, any existing orderOffer is left as it
     * was.
     */
    private fun Order.attachOffer(offers: List<Offer>): Order {

        if (this.offerId.isNullOrBlank()) {
            return this
        }

        val offer = offers.findOfferById(this.offerId!!)
        if (offer != null) {
            this.orderOffer = OrderOffer(offer)
        }

        return this
    }

    /**
     * Returns the same list instance it received, so callers holding those orders also see the
     * attached offers.
     */
    private fun List<Offer>.attachOffersToOrders(orders: List<Order>): List<Order> {

        orders.forEach {
            it.attachOffer(this)
        }

        return orders
    }
}
