package login;

import Ee.c_2;

import app.di.AppConfig;
import app.di.RegionPreferences;

import android.content.Context;

import auth.credentials2.CredentialFlowController;

import app.signin.SignInProvider;

public final class SessionFactory implements c_2 {
    private final nf.a_2 contextProvider;
    private final nf.a_2 managerProvider;
    private final nf.a_2 fetcherProvider;
    private final nf.a_2 keyProvider;
    private final nf.a_2 queueProvider;

    public SessionFactory(nf.a_2 provider, nf.a_2 provider2, nf.a_2 provider3, nf.a_2 provider4, nf.a_2 provider5) {
        this.contextProvider = provider;
        this.managerProvider = provider2;
        this.fetcherProvider = provider3;
        this.keyProvider = provider4;
        this.queueProvider = provider5;
    }

    public static SessionFactory create(nf.a_2 provider, nf.a_2 provider2, nf.a_2 provider3, nf.a_2 provider4, nf.a_2 provider5) {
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
