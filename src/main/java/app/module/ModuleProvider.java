/*
 * Dagger-style factory that builds a new AppsFlyerInitializer on each get() from the AppConfig its
 * one provider yields; a provider yielding another type makes the cast throw ClassCastException.
 */
package app.module;

import dagger.internal.Factory;

import app.di.AppConfig;

import javax.inject.Provider;

public final class ModuleProvider implements Factory {

    private final Provider dependency;

    public ModuleProvider(Provider dependency) {
        this.dependency = dependency;
    }

    public static ModuleProvider create(Provider dependency) {
        return new ModuleProvider(dependency);
    }

    public static AppsFlyerInitializer provideAppsFlyerInitializer(AppConfig appConfig) {
        return new AppsFlyerInitializer(appConfig);
    }

    @Override
    public AppsFlyerInitializer get() {
        return provideAppsFlyerInitializer((AppConfig) dependency.get());
    }
}
