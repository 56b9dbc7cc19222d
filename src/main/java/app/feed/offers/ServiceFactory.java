/*
 * Creates an EvneTiaApi from a module object and whatever Retrofit instance the provider currently
 * returns.
 */
package app.feed.offers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Provides a EvneTiaApi on every get call, built from the module and the current provider
 * value.
 */
public final class ServiceFactory implements Factory {
    /**
     * Held directly rather than through a Provider, so every get call uses the same module object.
     */
    private final EvneTiaApiFactory moduleProvider;
    private final Provider retrofitProvider;

    public ServiceFactory(EvneTiaApiFactory moduleProvider, Provider retrofitProvider) {
        this.moduleProvider = moduleProvider;
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceFactory create(EvneTiaApiFactory moduleProvider, Provider retrofitProvider) {
        return new ServiceFactory(moduleProvider, retrofitProvider);
    }

    /**
     * Dagger's checkNotNullFromProvides throws a NullPointerException if the module's create
     * returns null, so a null service never reaches callers.
     */
    public static EvneTiaApi provideService(EvneTiaApiFactory moduleProvider, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(moduleProvider.create(retrofit));
    }

    @Override
    public EvneTiaApi get() {
        // The Retrofit provider is resolved again on each call before the module builds the
        // service.
        return provideService(moduleProvider, (Retrofit) retrofitProvider.get());
    }
}
