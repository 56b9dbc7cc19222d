/*
 * Builds a FortuneTracker around an app Tracker. get pulls the Tracker from its provider on every
 * call and wraps it in a new FortuneTracker, while newInstance wraps a Tracker the caller
 * supplies.
 */
package fortune;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.tracking.Tracker;

public final class ViewModelProviderFactory implements Factory {
    private final Provider trackerProvider;

    public ViewModelProviderFactory(Provider trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static ViewModelProviderFactory create(Provider trackerProvider) {
        return new ViewModelProviderFactory(trackerProvider);
    }

    public static FortuneTracker newInstance(Tracker tracker) {
        return new FortuneTracker(tracker);
    }

    @Override
    public FortuneTracker get() {
        return newInstance((Tracker) trackerProvider.get());
    }
}
