package app.tracking.list;

import app.tracking.Tracker;

import Ee.c_2;
import nf.a_2;

/**
 * get() builds a new ScreenImpressionsTracker on every call; nothing is cached here.
 */
public final class ListTrackerFactory implements c_2<ScreenImpressionsTracker> {
    private final a_2<Tracker> trackerProvider;

    private final a_2<ListTracker> listTrackerProvider;

    public ListTrackerFactory(a_2<Tracker> provider, a_2<ListTracker> provider2) {
        this.trackerProvider = provider;
        this.listTrackerProvider = provider2;
    }

    public static ListTrackerFactory create(a_2<Tracker> provider, a_2<ListTracker> provider2) {
        return new ListTrackerFactory(provider, provider2);
    }

    public static ScreenImpressionsTracker newInstance(Tracker tracker, ListTracker listTracker) {
        return new ScreenImpressionsTracker(tracker, listTracker);
    }

    @Override
    public ScreenImpressionsTracker get() {
        // Both providers are asked on each call, the tracker first and then the list tracker.
        return newInstance(this.trackerProvider.get(), this.listTrackerProvider.get());
    }
}
