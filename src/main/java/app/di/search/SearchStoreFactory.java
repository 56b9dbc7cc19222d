/*
 * Dagger factory that builds a new StoryTrackingReporter from the Tracker provider on every get().
 * of() wraps the provider for the graph, and create() builds a reporter directly from a ready
 * tracker.
 */
package app.di.search;

import dagger.internal.Factory;
import app.tracking.Tracker;
import javax.inject.Provider;

public final class SearchStoreFactory implements Factory<StoryTrackingReporter> {
    private final Provider<Tracker> provider;

    public SearchStoreFactory(Provider<Tracker> provider) {
        this.provider = provider;
    }

    public static SearchStoreFactory of(Provider<Tracker> provider) {
        return new SearchStoreFactory(provider);
    }

    public static StoryTrackingReporter create(Tracker tracker) {
        return new StoryTrackingReporter(tracker);
    }

    @Override // javax.inject.Provider
    public StoryTrackingReporter get() {
        return create(this.provider.get());
    }
}
