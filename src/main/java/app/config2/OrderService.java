/*
 * Declares offer and order calls that return RxJava Single values, plus getOrderFlow, which
 * returns a Kotlin Flow. Only searchOffersPage and getOfferById have typed results; the rest are
 * raw, so callers cast. fetchOrder and cancelOrder need an email beside the order id.
 */
package app.config2;

import com.teldevo.shared.common.model.orders.Order;
import com.teldevo.shared.common.model.orders.OrderCancellationForm;
import com.teldevo.shared.common.model.price.PriceDetailContent;
import com.teldevo.shared.common.search.SearchParams;

import io.reactivex.Single;

import kotlinx.coroutines.flow.Flow;

public interface OrderService {
   Flow getOrderFlow();

   Single searchOffers(String evId, SearchParams search);

   Single<PriceDetailContent> searchOffersPage(String evId, SearchParams search);

   Single getOffer(String offerId);

   Single searchAvailability(String evId, SearchParams search);

   Single<Order> getOfferById(String offerId);

   Single fetchOrder(String orderId, String email);

   Single cancelOrder(String orderId, String email, OrderCancellationForm reason);

   Single fetchOrderDetails(String orderId);
}
