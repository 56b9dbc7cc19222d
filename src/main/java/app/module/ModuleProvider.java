package app.module;

import Ee.c_2;

import app.di.AppConfig;

import nf.a_2;

public final class ModuleProvider implements c_2 {

    private final a_2 dependency;

    public ModuleProvider(a_2 dependency) {
        this.dependency = dependency;
    }

    public static ModuleProvider create(a_2 dependency) {
        return new ModuleProvider(dependency);
    }

    public static AppsFlyerInitializer provideAppsFlyerInitializer(AppConfig appConfig) {
        return new AppsFlyerInitializer(appConfig);
    }

    @Override
    public AppsFlyerInitializer get() {
        // Builds a new AppsFlyerInitializer on every get(); the dependency must yield an
        // AppConfig, or the cast throws.
        return provideAppsFlyerInitializer((AppConfig) dependency.get());
    }
}
