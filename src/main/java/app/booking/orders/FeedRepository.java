/*
 * Declares an order feed: loadItem fetches one Order by id, observeResults and observeStatus
 * stream the order list and its LoadState, and refresh starts a new load.
 */
package app.booking.orders;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.teldevo.shared.common.model.orders.Order;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface FeedRepository {

    enum LoadState {
        STARTED,
        REFRESHING,
        COMBINING,
        COMPLETED,
        FAILED;

        private static final EnumEntries<LoadState> STATES = EnumEntriesKt.enumEntries(values());
    }

    Single<Order> loadItem(String id);

    Observable<List<Order>> observeResults();

    Observable<LoadState> observeStatus();

    void refresh();
}
