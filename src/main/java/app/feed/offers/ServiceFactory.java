package app.feed.offers;

import Ee.c_2;
import Ee.e;

import Gg.x_2;

import nf.a_2;

/**
 * Provides a EvneTiaApi on every get call, built from the module and the current provider
 * value.
 */
public final class ServiceFactory implements c_2 {
    private final EvneTiaApiFactory moduleProvider;
    private final a_2 retrofitProvider;

    public ServiceFactory(EvneTiaApiFactory moduleProvider, a_2 retrofitProvider) {
        this.moduleProvider = moduleProvider;
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceFactory create(EvneTiaApiFactory moduleProvider, a_2 retrofitProvider) {
        return new ServiceFactory(moduleProvider, retrofitProvider);
    }

    public static EvneTiaApi provideService(EvneTiaApiFactory moduleProvider, x_2 retrofit) {
        // The cast fails at run time if the value produced from create4 is not a EvneTiaApi.
        return (EvneTiaApi) e.e(moduleProvider.create4(retrofit));
    }

    @Override
    public EvneTiaApi get() {
        return provideService(moduleProvider, (x_2) retrofitProvider.get());
    }
}
