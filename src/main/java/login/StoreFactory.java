package login;

import Ee.c_2;

import app.di.UserSession;

public final class StoreFactory implements c_2 {
    private final nf.a_2 sourceProvider;

    public StoreFactory(nf.a_2 provider) {
        this.sourceProvider = provider;
    }

    public static StoreFactory create(nf.a_2 provider) {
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
