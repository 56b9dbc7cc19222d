package app.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.UserSession;

/**
 * Each get builds a new ConsentGate.
 */
public final class ProviderFactoryB implements Factory {
    private final Provider provider;
    private final Provider provider2;

    public ProviderFactoryB(Provider provider3, Provider provider4) {
        this.provider = provider3;
        this.provider2 = provider4;
    }

    public static ProviderFactoryB create(Provider provider3, Provider provider4) {
        return new ProviderFactoryB(provider3, provider4);
    }

    public static ConsentGate createInstance(UserSession userSession, ConsentFacadeHandler consentFacadeHandler) {
        return new ConsentGate(userSession, consentFacadeHandler);
    }

    @Override
    public ConsentGate get() {
        // The casts fix the order: the first provider gives UserSession and the second gives
        // ConsentFacadeHandler.
        return createInstance((UserSession) this.provider.get(), (ConsentFacadeHandler) this.provider2.get());
    }
}
