/*
 * Dagger factory that builds a new UserSessionSync each time get() runs, from an
 * EnvironmentProvider, a UserSession and an HtgCoroutineScope. The three providers are only stored
 * at construction and each is asked for a value once per get(), so the factory holds no instance
 * between calls.
 */
package app.di;

import app.coroutine.HtgCoroutineScope;
import javax.inject.Provider;

public final class PreferencesFactory implements dagger.internal.Factory {
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;

    /**
     * Order matters: EnvironmentProvider, UserSession, HtgCoroutineScope. A mismatch shows up only
     * as a ClassCastException in get().
     */
    public PreferencesFactory(Provider provider, Provider provider2, Provider provider3) {
        this.providerA = provider;
        this.providerB = provider2;
        this.providerC = provider3;
    }

    public static PreferencesFactory of(Provider provider, Provider provider2, Provider provider3) {
        return new PreferencesFactory(provider, provider2, provider3);
    }

    public static UserSessionSync newInstance(EnvironmentProvider environmentProvider, UserSession userSession, HtgCoroutineScope appCoroutineScope) {
        return new UserSessionSync(environmentProvider, userSession, appCoroutineScope);
    }

    @Override // javax.inject.Provider
    public UserSessionSync get() {
        // The provider results go straight into the constructor through newInstance, which callers
        // can also use to build the object without providers.
        return newInstance((EnvironmentProvider) this.providerA.get(), (UserSession) this.providerB.get(), (HtgCoroutineScope) this.providerC.get());
    }
}
