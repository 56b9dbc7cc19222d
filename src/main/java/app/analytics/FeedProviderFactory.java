/*
 * Supplies SnowplowEventTracker instances to the dependency-injection graph, building each one
 * from a Tracker taken from the injected provider.
 */
package app.analytics;

import app.tracking.Tracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedProviderFactory implements Factory<SnowplowEventTracker> {
    private final Provider<Tracker> trackerProvider;

    public FeedProviderFactory(Provider<Tracker> provider) {
        this.trackerProvider = provider;
    }

    public static FeedProviderFactory create(Provider<Tracker> provider) {
        return new FeedProviderFactory(provider);
    }

    public static SnowplowEventTracker newInstance(Tracker tracker) {
        return new SnowplowEventTracker(tracker);
    }

    @Override
    public SnowplowEventTracker get() {
        // Each get() call asks the provider for a Tracker and constructs a new
        // SnowplowEventTracker; nothing is cached here.
        return newInstance(this.trackerProvider.get());
    }
}
