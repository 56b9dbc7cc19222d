package app.analytics;

import app.tracking.Tracker;

import Ee.c_2;
import nf.a_2;

/**
 * Supplies SnowplowEventTracker, not a feed. Each get() builds a new instance from the current
 * Tracker provider.
 */
public final class FeedProviderFactory implements c_2<SnowplowEventTracker> {
    private final a_2<Tracker> trackerProvider;

    public FeedProviderFactory(a_2<Tracker> provider) {
        this.trackerProvider = provider;
    }

    public static FeedProviderFactory create(a_2<Tracker> provider) {
        return new FeedProviderFactory(provider);
    }

    public static SnowplowEventTracker newInstance(Tracker tracker) {
        return new SnowplowEventTracker(tracker);
    }

    @Override
    public SnowplowEventTracker get() {
        return newInstance(this.trackerProvider.get());
    }
}
