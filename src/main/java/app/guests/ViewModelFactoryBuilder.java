/*
 * Builds GuestsViewModel from a Tracker and a caller-supplied SavedStateHandle, then sets a second
 * Tracker on it through MembersInjector. ViewModelFactoryDelegateTwo calls getViewModel, which is
 * the full path; createViewModel only runs the constructor.
 */
package app.guests;

import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;

import javax.inject.Provider;

public final class ViewModelFactoryBuilder {
    /**
     * trackerProvider feeds the constructor and injectedTrackerProvider feeds the later member
     * injection; each is read once per getViewModel call.
     */
    private final Provider trackerProvider;
    private final Provider injectedTrackerProvider;

    public ViewModelFactoryBuilder(Provider trackerProvider, Provider injectedTrackerProvider) {
        this.trackerProvider = trackerProvider;
        this.injectedTrackerProvider = injectedTrackerProvider;
    }

    public static ViewModelFactoryBuilder create(Provider trackerProvider, Provider injectedTrackerProvider) {
        return new ViewModelFactoryBuilder(trackerProvider, injectedTrackerProvider);
    }

    public static GuestsViewModel createViewModel(Tracker analyticsTracker, SavedStateHandle savedStateHandle) {
        return new GuestsViewModel(analyticsTracker, savedStateHandle);
    }

    public GuestsViewModel getViewModel(SavedStateHandle savedStateHandle) {
        GuestsViewModel mVvmViewModel = createViewModel((Tracker) this.trackerProvider.get(), savedStateHandle);
        // Injection follows construction, so the constructor cannot rely on the tracker set here.
        MembersInjector.injectTracker(mVvmViewModel, (Tracker) this.injectedTrackerProvider.get());
        return mVvmViewModel;
    }
}
