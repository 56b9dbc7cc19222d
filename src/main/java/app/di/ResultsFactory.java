/*
 * Dagger factory that assembles the EnvironmentProvider from seven dependencies: AppConfig,
 * LogRouter, RegionPreferences, PowerUserValue, AbTestsPreferences, AbTestValues and UserSession.
 * Providers are stored positionally in fields A to G, and all of them are asked again on each
 * get(). Their results go through newInstance to a direct constructor call, so every get() yields
 * a new EnvironmentProvider.
 */
package app.di;

import javax.inject.Provider;

public final class ResultsFactory implements dagger.internal.Factory {
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;
    private final Provider providerF;
    private final Provider providerG;

    /**
     * Argument order must follow the newInstance parameters exactly; because the fields are raw
     * Provider, a swap is not caught until get() casts the values.
     */
    public ResultsFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.providerA = provider;
        this.providerB = provider2;
        this.providerC = provider3;
        this.providerD = provider4;
        this.providerE = provider5;
        this.providerF = provider6;
        this.providerG = provider7;
    }

    public static ResultsFactory of(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new ResultsFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static EnvironmentProvider newInstance(AppConfig appConfig, LogRouter logRouter, RegionPreferences regionPreferences, PowerUserValue powerUserValue, AbTestsPreferences abTestsPreferences, AbTestValues fragmentInjectors, UserSession userSession) {
        return new EnvironmentProvider(appConfig, logRouter, regionPreferences, powerUserValue, abTestsPreferences, fragmentInjectors, userSession);
    }

    @Override // javax.inject.Provider
    public EnvironmentProvider get() {
        return newInstance((AppConfig) this.providerA.get(), (LogRouter) this.providerB.get(), (RegionPreferences) this.providerC.get(), (PowerUserValue) this.providerD.get(), (AbTestsPreferences) this.providerE.get(), (AbTestValues) this.providerF.get(), (UserSession) this.providerG.get());
    }
}
