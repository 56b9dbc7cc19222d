package app.guests;

import app.ui.common.ErrorEmitter;

import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;

import javax.inject.Provider;

import app.performance.PerformanceTracker;

import app.config2.SearchService2;

/**
 * Builds PersonsFiltersViewModel. Field names do not match what they supply: session gives
 * Tracker, repository gives SearchService2, analytics gives ErrorEmitter, tracker gives
 * PerformanceTracker, and config gives the injected Tracker.
 */
public final class ComponentFactory {
    private final Provider analyticsProvider;
    private final Provider configProvider;
    private final Provider repositoryProvider;
    private final Provider sessionProvider;
    private final Provider trackerProvider;

    /**
     * Arguments bind by position, so the wiring depends on keeping this order.
     */
    public ComponentFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.sessionProvider = provider;
        this.repositoryProvider = provider2;
        this.analyticsProvider = provider3;
        this.trackerProvider = provider4;
        this.configProvider = provider5;
    }

    public static ComponentFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new ComponentFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static PersonsFiltersViewModel createComponent(Tracker tracker, SearchService2 searchService2, ErrorEmitter errorEmitter, PerformanceTracker performanceTracker, SavedStateHandle savedstateHandle) {
        return new PersonsFiltersViewModel(tracker, searchService2, errorEmitter, performanceTracker, savedstateHandle);
    }

    public PersonsFiltersViewModel getComponent(SavedStateHandle savedstateHandle) {
        // Each call asks every provider again, so any reuse of a dependency comes from the
        // provider itself, not from this factory.
        PersonsFiltersViewModel mVvmViewModel = createComponent((Tracker) this.sessionProvider.get(), (SearchService2) this.repositoryProvider.get(), (ErrorEmitter) this.analyticsProvider.get(), (PerformanceTracker) this.trackerProvider.get(), savedstateHandle);
        MembersInjector.injectTracker(mVvmViewModel, (Tracker) this.configProvider.get());
        return mVvmViewModel;
    }
}
