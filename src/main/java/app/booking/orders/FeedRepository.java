package app.booking.orders;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
        private static final EnumEntries<LoadState> STATES = EnumEntriesKt.enumEntries(values());
    }

    Single loadItem(String id);

    Observable observeResults();

    Observable observeStatus();

    void refresh();
}
