package app.tracking.list;

import app.tracking.Tracker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.common.tracking.TrackingScreen;

import io.reactivex.Observable;

/**
 * Tracking hooks for lists, search results and the app bar on one screen. Visibility and results
 * are given as boolean or integer streams rather than fixed values.
 */
public interface ListTracker {

    /**
     * trackList$default below may replace visibleHorizontally with an empty stream, so
     * implementations must accept a stream that emits nothing.
     */
    void trackList(
            Tracker tracker,
            TrackingScreen trackingScreen,
            RecyclerView recyclerView,
            ListItemSource listItemSource,
            Observable<Boolean> visibleVertically,
            Observable<Boolean> visibleHorizontally
    );

    void trackSearch(
            Tracker tracker,
            TrackingScreen trackingScreen,
            Observable<Boolean> hasResult,
            Observable<Boolean> isEmptyResultVisible,
            String emptyType
    );

    void trackAppBar(
            Tracker tracker,
            TrackingScreen trackingScreen,
            RecyclerView recyclerView,
            AppBarLayout appBarLayout,
            ListItemSource listItemSource,
            Observable<Boolean> visibleHorizontally
    );

    void trackAppBarWithKey(
            Tracker tracker,
            TrackingScreen trackingScreen,
            RecyclerView recyclerView,
            AppBarLayout appBarLayout,
            ListItemSource listItemSource,
            Observable<Integer> searchSource,
            String rndmKey
    );

    /**
     * Abstract and static-only; it holds the default-argument helper for trackList.
     */
    abstract class ListTrackerDefaults {

        // Applies the default value of the last argument when bit 0x20 of the mask is set.
        public static void trackList$default(
                ListTracker listTracker,
                Tracker tracker,
                TrackingScreen trackingScreen,
                RecyclerView recyclerView,
                ListItemSource listItemSource,
                Observable<Boolean> visibleVertically,
                Observable<Boolean> visibleHorizontally,
                int mask,
                Object handler
        ) {
            // A non-null handler means a super call; it fails before any tracking is started.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackList");
            }
            // Only bit 0x20 (1 << 5, the sixth argument) is checked. For example, mask 0x20 passes
            // Observable.empty(), which completes with no items; mask 0 passes visibleHorizontally
            // as given.
            listTracker.trackList(tracker, trackingScreen, recyclerView, listItemSource, visibleVertically,
                    (mask & 0x20) != 0 ? Observable.empty() : visibleHorizontally);
        }
    }
}
