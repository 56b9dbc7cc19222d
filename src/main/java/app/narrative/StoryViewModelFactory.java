/*
 * Builds StoryViewModel instances from four injected providers plus a SavedStateHandle supplied by
 * the caller. createViewModel takes a value from three of the providers, passes them with the
 * handle to newInstance, and then sets the Tracker from the fourth through MembersInjector before
 * returning. The providers are queried on every call, so each view model gets whatever they yield
 * at that moment. AssistedViewModelFactory in this package reaches this class only through
 * createViewModel.
 */
package app.narrative;

import androidx.lifecycle.SavedStateHandle;
import app.di.search.StoryTrackingReporter;
import app.screen.MembersInjector;
import app.story.StoryElementLoaderFactory;
import app.tracking.Tracker;
import fragmentviewmodel.NetworkStateSource;

import javax.inject.Provider;

public final class StoryViewModelFactory {
    private final Provider networkStateListenerProvider;
    private final Provider storyElementsInteractorFactoryProvider;
    private final Provider storyElementsTrackerProvider;
    private final Provider trackerProvider;

    public StoryViewModelFactory(Provider networkStateListenerProvider, Provider storyElementsInteractorFactoryProvider, Provider storyElementsTrackerProvider, Provider trackerProvider) {
        this.networkStateListenerProvider = networkStateListenerProvider;
        this.storyElementsInteractorFactoryProvider = storyElementsInteractorFactoryProvider;
        this.storyElementsTrackerProvider = storyElementsTrackerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static StoryViewModelFactory create(Provider networkStateListenerProvider, Provider storyElementsInteractorFactoryProvider, Provider storyElementsTrackerProvider, Provider trackerProvider) {
        return new StoryViewModelFactory(networkStateListenerProvider, storyElementsInteractorFactoryProvider, storyElementsTrackerProvider, trackerProvider);
    }

    /**
     * Builds the view model directly from ready values, bypassing the providers and skipping the
     * Tracker injection that createViewModel performs.
     */
    public static StoryViewModel newInstance(NetworkStateSource networkStateSource, StoryElementLoaderFactory storyElementLoaderFactory, StoryTrackingReporter storyTrackingReporter, SavedStateHandle savedStateHandle) {
        return new StoryViewModel(networkStateSource, storyElementLoaderFactory, storyTrackingReporter, savedStateHandle);
    }

    public StoryViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // The providers are raw types, so a provider that yields a value of the wrong type fails
        // here with a ClassCastException.
        StoryViewModel storyViewModelNewInstance = newInstance((NetworkStateSource) this.networkStateListenerProvider.get(), (StoryElementLoaderFactory) this.storyElementsInteractorFactoryProvider.get(), (StoryTrackingReporter) this.storyElementsTrackerProvider.get(), savedStateHandle);
        // The tracker is set only after construction, so the StoryViewModel constructor cannot see
        // the injected Tracker.
        MembersInjector.injectTracker(storyViewModelNewInstance, (Tracker) this.trackerProvider.get());
        return storyViewModelNewInstance;
    }
}
