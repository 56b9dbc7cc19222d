/*
 * Dagger-style factory for AppsFlyerManager. get() resolves six providers in a fixed order and
 * passes their results by position to newAppsFlyerManager, which constructs a new manager on each
 * call.
 */
package app.module;

import dagger.internal.Factory;

import app.activity.ActivityActionViewModel;

import app.config2.DataLoader;

import app.format.EnvironmentSettings;

import app.navigation2.ActionFactory;

import app.tracking.Tracker;

import javax.inject.Provider;

public final class ViewModelProvider2 implements Factory {

    /**
     * Positional contract: first yields DataLoader, second ActionFactory, third
     * ActivityActionViewModel, fourth Tracker, fifth AppsFlyerInitializer and sixth
     * EnvironmentSettings; swapping two providers makes get() throw ClassCastException.
     */
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final Provider fourth;
    private final Provider fifth;
    private final Provider sixth;

    public ViewModelProvider2(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Only stores the providers; none is called until get().
     */
    public static ViewModelProvider2 create(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth) {
        return new ViewModelProvider2(first, second, third, fourth, fifth, sixth);
    }

    public static AppsFlyerManager newAppsFlyerManager(
            DataLoader dataLoader, ActionFactory deepLinkActionFactory, ActivityActionViewModel activityActionViewModel, Tracker tracker, AppsFlyerInitializer appsFlyerInitializer, EnvironmentSettings environmentSettings) {
        return new AppsFlyerManager(dataLoader, deepLinkActionFactory, activityActionViewModel, tracker, appsFlyerInitializer, environmentSettings);
    }

    @Override
    public AppsFlyerManager get() {
        // Providers are called first to sixth and resolved anew on each call, so whether managers
        // share a dependency depends on each provider's own scoping.
        return newAppsFlyerManager(
                (DataLoader) this.first.get(),
                (ActionFactory) this.second.get(),
                (ActivityActionViewModel) this.third.get(),
                (Tracker) this.fourth.get(),
                (AppsFlyerInitializer) this.fifth.get(),
                (EnvironmentSettings) this.sixth.get());
    }
}
