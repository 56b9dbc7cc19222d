/*
 * Creates a new UserSettingsAdapter around the UserSession from its provider on each get call.
 * newStore does the same for a session the caller already holds.
 */
package login;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.di.UserSession;

public final class StoreFactory implements Factory {
    private final Provider userSessionProvider;

    public StoreFactory(Provider userSessionProvider) {
        this.userSessionProvider = userSessionProvider;
    }

    public static StoreFactory create(Provider userSessionProvider) {
        return new StoreFactory(userSessionProvider);
    }

    public static UserSettingsAdapter newStore(UserSession userSession) {
        return new UserSettingsAdapter(userSession);
    }

    @Override
    public UserSettingsAdapter get() {
        return newStore((UserSession) this.userSessionProvider.get());
    }
}
