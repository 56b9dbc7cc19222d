/*
 * Supplies ScreenImpressionsTracker instances to the dependency-injection graph from two injected
 * providers: one for Tracker and one for ListTracker.
 */
package app.tracking.list;

import app.tracking.Tracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListTrackerFactory implements Factory<ScreenImpressionsTracker> {
    private final Provider<Tracker> trackerProvider;

    private final Provider<ListTracker> listTrackerProvider;

    public ListTrackerFactory(Provider<Tracker> provider, Provider<ListTracker> provider2) {
        this.trackerProvider = provider;
        this.listTrackerProvider = provider2;
    }

    public static ListTrackerFactory create(Provider<Tracker> provider, Provider<ListTracker> provider2) {
        return new ListTrackerFactory(provider, provider2);
    }

    public static ScreenImpressionsTracker newInstance(Tracker tracker, ListTracker listTracker) {
        return new ScreenImpressionsTracker(tracker, listTracker);
    }

    @Override
    public ScreenImpressionsTracker get() {
        // Each call pulls both dependencies from their providers in argument order and builds a
        // new tracker. Whether the Tracker and ListTracker inside it are shared is decided by the
        // providers.
        return newInstance(this.trackerProvider.get(), this.listTrackerProvider.get());
    }
}
