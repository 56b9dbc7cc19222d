package login;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.di.UserSession;

public final class StoreFactory implements Factory {
    private final Provider sourceProvider;

    public StoreFactory(Provider provider) {
        this.sourceProvider = provider;
    }

    public static StoreFactory create(Provider provider) {
        return new StoreFactory(provider);
    }

    public static UserSettingsAdapter newStore(UserSession userSession) {
        return new UserSettingsAdapter(userSession);
    }

    @Override
    public UserSettingsAdapter get() {
        return newStore((UserSession) this.sourceProvider.get());
    }
}
