package app.module;

import Ee.c_2;

import app.activity.ActivityActionViewModel;

import app.config2.DataLoader;

import app.format.EnvironmentSettings;

import app.navigation2.DeepLinkActionFactory;

import app.tracking.Tracker;

import nf.a_2;

public final class ViewModelProvider2 implements c_2 {

    private final a_2 first;
    private final a_2 second;
    private final a_2 third;
    private final a_2 fourth;
    private final a_2 fifth;
    private final a_2 sixth;

    /**
     * Order matters: first DataLoader, second DeepLinkActionFactory, third
     * ActivityActionViewModel, fourth Tracker, fifth AppsFlyerInitializer, sixth
     * EnvironmentSettings.
     */
    public ViewModelProvider2(a_2 first, a_2 second, a_2 third, a_2 fourth, a_2 fifth, a_2 sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public static ViewModelProvider2 create(a_2 first, a_2 second, a_2 third, a_2 fourth, a_2 fifth, a_2 sixth) {
        return new ViewModelProvider2(first, second, third, fourth, fifth, sixth);
    }

    public static AppsFlyerManager newAppsFlyerManager(
            DataLoader dataLoader, DeepLinkActionFactory deepLinkActionFactory, ActivityActionViewModel activityActionViewModel, Tracker tracker, AppsFlyerInitializer appsFlyerInitializer, EnvironmentSettings environmentSettings) {
        return new AppsFlyerManager(dataLoader, deepLinkActionFactory, activityActionViewModel, tracker, appsFlyerInitializer, environmentSettings);
    }

    @Override
    public AppsFlyerManager get() {
        // Every get() resolves all six providers and builds a new AppsFlyerManager; a provider of
        // the wrong type fails here with ClassCastException, not at construction.
        return newAppsFlyerManager(
                (DataLoader) this.first.get(),
                (DeepLinkActionFactory) this.second.get(),
                (ActivityActionViewModel) this.third.get(),
                (Tracker) this.fourth.get(),
                (AppsFlyerInitializer) this.fifth.get(),
                (EnvironmentSettings) this.sixth.get());
    }
}
