package login;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.di.AppConfig;
import app.di.RegionPreferences;

import android.content.Context;

import auth.credentials2.CredentialFlowController;

import app.signin.SignInProvider;

public final class SessionFactory implements Factory {
    private final Provider contextProvider;
    private final Provider managerProvider;
    private final Provider fetcherProvider;
    private final Provider keyProvider;
    private final Provider queueProvider;

    public SessionFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.contextProvider = provider;
        this.managerProvider = provider2;
        this.fetcherProvider = provider3;
        this.keyProvider = provider4;
        this.queueProvider = provider5;
    }

    public static SessionFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new SessionFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static UserSessionImpl newSession(Context context, AppConfig appConfig, SignInProvider signInProvider, CredentialFlowController credentialFlowController, RegionPreferences regionPreferences) {
        return new UserSessionImpl(context, appConfig, signInProvider, credentialFlowController, regionPreferences);
    }

    @Override
    public UserSessionImpl get() {
        return newSession((Context) this.contextProvider.get(), (AppConfig) this.managerProvider.get(), (SignInProvider) this.fetcherProvider.get(), (CredentialFlowController) this.keyProvider.get(), (RegionPreferences) this.queueProvider.get());
    }
}
