package fortune;

import Ee.c_2;

import app.tracking.Tracker;

/**
 * Builds a FortuneTracker around the app Tracker.
 */
public final class ViewModelProviderFactory implements c_2 {
    private final nf.a_2 trackerProvider;

    public ViewModelProviderFactory(nf.a_2 trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static ViewModelProviderFactory create(nf.a_2 trackerProvider) {
        return new ViewModelProviderFactory(trackerProvider);
    }

    public static FortuneTracker newInstance(Tracker tracker) {
        return new FortuneTracker(tracker);
    }

    @Override
    public FortuneTracker get() {
        // A new FortuneTracker is built on every get().
        return newInstance((Tracker) trackerProvider.get());
    }
}
