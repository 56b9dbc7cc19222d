/*
 * Dagger factory that builds a new ConsentGate on each get call from a UserSession and a
 * ConsentFacadeHandler. That handler type is what ProviderFactoryA produces, so that factory can
 * serve as the second provider.
 */
package app.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.UserSession;

public final class ProviderFactoryB implements Factory {
    private final Provider userSessionProvider;
    private final Provider consentFacadeHandlerProvider;

    public ProviderFactoryB(Provider userSessionProvider, Provider consentFacadeHandlerProvider) {
        this.userSessionProvider = userSessionProvider;
        this.consentFacadeHandlerProvider = consentFacadeHandlerProvider;
    }

    public static ProviderFactoryB create(Provider userSessionProvider, Provider consentFacadeHandlerProvider) {
        return new ProviderFactoryB(userSessionProvider, consentFacadeHandlerProvider);
    }

    public static ConsentGate createInstance(UserSession userSession, ConsentFacadeHandler consentFacadeHandler) {
        return new ConsentGate(userSession, consentFacadeHandler);
    }

    @Override
    public ConsentGate get() {
        // Each call reads both providers afresh and builds a new gate, whatever scope the
        // providers have.
        return createInstance((UserSession) this.userSessionProvider.get(), (ConsentFacadeHandler) this.consentFacadeHandlerProvider.get());
    }
}
