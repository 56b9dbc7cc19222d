package app.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.tracking.EventListener;

/**
 * Each get builds a new ConsentFacadeHandler, with nothing cached here.
 */
public final class ProviderFactoryA implements Factory {
    private final Provider provider;
    private final Provider provider2;

    public ProviderFactoryA(Provider provider3, Provider provider4) {
        this.provider = provider3;
        this.provider2 = provider4;
    }

    public static ProviderFactoryA create(Provider provider3, Provider provider4) {
        return new ProviderFactoryA(provider3, provider4);
    }

    public static ConsentFacadeHandler createInstance(ConsentFacadeFactory consentFacadeFactory, EventListener eventListener) {
        return new ConsentFacadeHandler(consentFacadeFactory, eventListener);
    }

    @Override
    public ConsentFacadeHandler get() {
        // The first provider must supply ConsentFacadeFactory and the second EventListener,
        // because the casts fix the order.
        return createInstance((ConsentFacadeFactory) this.provider.get(), (EventListener) this.provider2.get());
    }
}
