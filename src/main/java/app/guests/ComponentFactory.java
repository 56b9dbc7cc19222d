/*
 * Builds PersonsFiltersViewModel in two steps: constructor injection with four provider-supplied
 * dependencies plus a SavedStateHandle given at call time, then member injection of a Tracker
 * through MembersInjector. The handle is a runtime argument rather than a provider, which is why
 * the class offers getComponent instead of a no-argument get. ComponentViewModelFactoryDelegate
 * forwards each FragmentState create call to getComponent.
 */
package app.guests;

import app.ui.common.ErrorEmitter;

import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;

import javax.inject.Provider;

import app.performance.PerformanceTracker;

import app.config2.SearchService2;

/**
 * Builds PersonsFiltersViewModel. The providers supply, in order, the Tracker, SearchService2,
 * ErrorEmitter, PerformanceTracker and the injected Tracker.
 */
public final class ComponentFactory {
    /**
     * Field declaration order differs from the constructor's parameter order; only the constructor
     * fixes which provider fills which role.
     */
    private final Provider errorEmitterProvider;
    private final Provider injectedTrackerProvider;
    private final Provider searchServiceProvider;
    private final Provider trackerProvider;
    private final Provider performanceTrackerProvider;

    public ComponentFactory(Provider trackerProvider, Provider searchServiceProvider, Provider errorEmitterProvider, Provider performanceTrackerProvider, Provider injectedTrackerProvider) {
        this.trackerProvider = trackerProvider;
        this.searchServiceProvider = searchServiceProvider;
        this.errorEmitterProvider = errorEmitterProvider;
        this.performanceTrackerProvider = performanceTrackerProvider;
        this.injectedTrackerProvider = injectedTrackerProvider;
    }

    public static ComponentFactory create(Provider trackerProvider, Provider searchServiceProvider, Provider errorEmitterProvider, Provider performanceTrackerProvider, Provider injectedTrackerProvider) {
        return new ComponentFactory(trackerProvider, searchServiceProvider, errorEmitterProvider, performanceTrackerProvider, injectedTrackerProvider);
    }

    /**
     * Runs only the constructor, so a caller using it directly gets no member-injected tracker.
     */
    public static PersonsFiltersViewModel createComponent(Tracker tracker, SearchService2 searchService2, ErrorEmitter errorEmitter, PerformanceTracker performanceTracker, SavedStateHandle savedstateHandle) {
        return new PersonsFiltersViewModel(tracker, searchService2, errorEmitter, performanceTracker, savedstateHandle);
    }

    public PersonsFiltersViewModel getComponent(SavedStateHandle savedstateHandle) {
        // Every call reads each provider anew; whether instances are shared between view models
        // depends on the providers' scope.
        PersonsFiltersViewModel mVvmViewModel = createComponent((Tracker) this.trackerProvider.get(), (SearchService2) this.searchServiceProvider.get(), (ErrorEmitter) this.errorEmitterProvider.get(), (PerformanceTracker) this.performanceTrackerProvider.get(), savedstateHandle);
        // Must come after construction because it writes into the built instance. The tracker here
        // comes from a separate provider from the one passed to the constructor.
        MembersInjector.injectTracker(mVvmViewModel, (Tracker) this.injectedTrackerProvider.get());
        return mVvmViewModel;
    }
}
