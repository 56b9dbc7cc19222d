package app.session2;

import Ee.c_2;

import app.di.UserSession;
import app.format.EnvironmentSettings;
import app.state.AppPersistentState;
import app.tracking.Tracker;

import nf.a_2;

/**
 * Every get() builds a new SessionTracker; nothing is cached between calls.
 */
public final class SessionProvider implements c_2 {
    private final a_2 configProvider;
    private final a_2 tokenProvider;
    private final a_2 clientProvider;
    private final a_2 settingsProvider;

    /**
     * Field names do not match contents: configProvider yields the Tracker, tokenProvider the
     * EnvironmentSettings, clientProvider the AppPersistentState, settingsProvider the
     * UserSession.
     */
    public SessionProvider(a_2 config, a_2 token, a_2 client, a_2 settings) {
        this.configProvider = config;
        this.tokenProvider = token;
        this.clientProvider = client;
        this.settingsProvider = settings;
    }

    public static SessionProvider create(a_2 config, a_2 token, a_2 client, a_2 settings) {
        return new SessionProvider(config, token, client, settings);
    }

    public static SessionTracker createInstance(Tracker tracker, EnvironmentSettings environmentSettings, AppPersistentState appPersistentState, UserSession userSession) {
        return new SessionTracker(tracker, environmentSettings, appPersistentState, userSession);
    }

    @Override
    public SessionTracker get() {
        // The order must match createInstance, and each cast fails at runtime if a provider yields
        // another type.
        return createInstance((Tracker) this.configProvider.get(), (EnvironmentSettings) this.tokenProvider.get(), (AppPersistentState) this.clientProvider.get(), (UserSession) this.settingsProvider.get());
    }
}
