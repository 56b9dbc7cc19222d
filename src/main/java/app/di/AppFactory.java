/*
 * Dagger factory that assembles a MarketSettingsRepository from four positional providers:
 * Application, EnvironmentProvider, AppConfig and RegionPreferences, in that order. get() asks
 * each provider once per call and passes the results to newInstance, which calls the constructor
 * directly, so each get() yields a new repository.
 */
package app.di;

import android.app.Application;
import javax.inject.Provider;

public final class AppFactory implements dagger.internal.Factory {
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;

    public AppFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.providerA = provider;
        this.providerB = provider2;
        this.providerC = provider3;
        this.providerD = provider4;
    }

    public static AppFactory of(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new AppFactory(provider, provider2, provider3, provider4);
    }

    public static MarketSettingsRepository newInstance(Application application, EnvironmentProvider environmentProvider, AppConfig appConfig, RegionPreferences regionPreferences) {
        return new MarketSettingsRepository(application, environmentProvider, appConfig, regionPreferences);
    }

    @Override // javax.inject.Provider
    public MarketSettingsRepository get() {
        // Providers are read A to D in constructor order; swapping two at construction shows up
        // only here, as a ClassCastException.
        return newInstance((Application) this.providerA.get(), (EnvironmentProvider) this.providerB.get(), (AppConfig) this.providerC.get(), (RegionPreferences) this.providerD.get());
    }
}
