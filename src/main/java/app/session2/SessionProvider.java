/*
 * Dagger factory that builds a new SessionTracker on every get call, using values from four
 * providers. Nothing is cached, so each get sees whatever the providers return at that moment.
 */
package app.session2;

import dagger.internal.Factory;

import app.di.UserSession;
import app.format.EnvironmentSettings;
import app.state.AppPersistentState;
import app.tracking.Tracker;

import javax.inject.Provider;

public final class SessionProvider implements Factory {
    private final Provider configProvider;
    private final Provider tokenProvider;
    private final Provider clientProvider;
    private final Provider settingsProvider;

    public SessionProvider(Provider config, Provider token, Provider client, Provider settings) {
        this.configProvider = config;
        this.tokenProvider = token;
        this.clientProvider = client;
        this.settingsProvider = settings;
    }

    /**
     * Takes the providers in the same order as the constructor. Passing them in any other order
     * breaks the casts in get.
     */
    public static SessionProvider create(Provider config, Provider token, Provider client, Provider settings) {
        return new SessionProvider(config, token, client, settings);
    }

    /**
     * Builds the tracker straight from values, with no providers involved.
     */
    public static SessionTracker createInstance(Tracker tracker, EnvironmentSettings environmentSettings, AppPersistentState appPersistentState, UserSession userSession) {
        return new SessionTracker(tracker, environmentSettings, appPersistentState, userSession);
    }

    @Override
    public SessionTracker get() {
        // Position decides type. The first provider must supply a Tracker, the second
        // EnvironmentSettings, the third AppPersistentState and the fourth UserSession. Any other
        // type throws ClassCastException here.
        return createInstance((Tracker) this.configProvider.get(), (EnvironmentSettings) this.tokenProvider.get(), (AppPersistentState) this.clientProvider.get(), (UserSession) this.settingsProvider.get());
    }
}
