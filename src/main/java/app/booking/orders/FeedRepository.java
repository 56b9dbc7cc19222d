package app.booking.orders;

import io.reactivex.Observable;
import io.reactivex.Single;

import sf.a_2;
import sf.b_2;

public interface FeedRepository {

    enum LoadState {
        STARTED,
        REFRESHING,
        COMBINING,
        COMPLETED,
        FAILED;

        /**
         * Made from values(), which lists the states in declaration order.
         */
        private static final a_2 STATES = b_2.a(values());
    }

    Single loadItem(String id);

    Observable observeResults();

    Observable observeStatus();

    void refresh();
}
