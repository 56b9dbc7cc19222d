/*
 * Dagger factory that builds the EnvironmentChangeNotifier by pulling seven dependencies and
 * passing them to EnvironmentFactory.Companion.createEnvironmentRepository. The providers are
 * stored in fields A to G and read in that order inside get(), once each per call, so their order
 * at construction must match the parameter order of newInstance. Whether get() returns a new
 * object each time depends on that helper, not on this class.
 */
package app.di;

import app.coroutine.HtgCoroutineScope;
import javax.inject.Provider;

public final class ConfigFactory implements dagger.internal.Factory {
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;
    private final Provider providerF;
    private final Provider providerG;

    /**
     * Providers are positional: EnvironmentProvider, HtgCoroutineScope, RegionPreferences,
     * AbTestsEnvironmentListener, CountrySaver, CurrencySaver, LanguageChangeSaver. A wrong order
     * fails only at a cast in get().
     */
    public ConfigFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.providerA = provider;
        this.providerB = provider2;
        this.providerC = provider3;
        this.providerD = provider4;
        this.providerE = provider5;
        this.providerF = provider6;
        this.providerG = provider7;
    }

    public static ConfigFactory of(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new ConfigFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static EnvironmentChangeNotifier newInstance(EnvironmentProvider environmentProvider, HtgCoroutineScope appCoroutineScope, RegionPreferences regionPreferences, AbTestsEnvironmentListener abTestsEnvironmentListener, CountrySaver countrySaver, CurrencySaver currencySaver, LanguageChangeSaver languageChangeSaver) {
        // The helper's result is cast and null-checked, so a null return throws
        // NullPointerException here rather than being injected.
        return (EnvironmentChangeNotifier) dagger.internal.Preconditions.checkNotNull(EnvironmentFactory.Companion.createEnvironmentRepository(environmentProvider, appCoroutineScope, regionPreferences, abTestsEnvironmentListener, countrySaver, currencySaver, languageChangeSaver));
    }

    @Override // javax.inject.Provider
    public EnvironmentChangeNotifier get() {
        // Each get() calls all seven providers again; this class keeps no result between calls.
        return newInstance((EnvironmentProvider) this.providerA.get(), (HtgCoroutineScope) this.providerB.get(), (RegionPreferences) this.providerC.get(), (AbTestsEnvironmentListener) this.providerD.get(), (CountrySaver) this.providerE.get(), (CurrencySaver) this.providerF.get(), (LanguageChangeSaver) this.providerG.get());
    }
}
