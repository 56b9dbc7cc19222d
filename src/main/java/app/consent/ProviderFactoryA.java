/*
 * Dagger factory that builds a new ConsentFacadeHandler on each get call from a
 * ConsentFacadeFactory and an EventListener taken from its two providers. create only wraps the
 * providers, while createInstance builds the handler directly from ready dependencies.
 */
package app.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.tracking.EventListener;

public final class ProviderFactoryA implements Factory {
    private final Provider consentFacadeFactoryProvider;
    private final Provider eventListenerProvider;

    public ProviderFactoryA(Provider consentFacadeFactoryProvider, Provider eventListenerProvider) {
        this.consentFacadeFactoryProvider = consentFacadeFactoryProvider;
        this.eventListenerProvider = eventListenerProvider;
    }

    public static ProviderFactoryA create(Provider consentFacadeFactoryProvider, Provider eventListenerProvider) {
        return new ProviderFactoryA(consentFacadeFactoryProvider, eventListenerProvider);
    }

    public static ConsentFacadeHandler createInstance(ConsentFacadeFactory consentFacadeFactory, EventListener eventListener) {
        return new ConsentFacadeHandler(consentFacadeFactory, eventListener);
    }

    @Override
    public ConsentFacadeHandler get() {
        // Both providers are read on every call, in constructor order, and their results cast; a
        // provider yielding the wrong type throws ClassCastException here.
        return createInstance((ConsentFacadeFactory) this.consentFacadeFactoryProvider.get(), (EventListener) this.eventListenerProvider.get());
    }
}
