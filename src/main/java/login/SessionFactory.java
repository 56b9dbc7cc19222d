/*
 * Builds UserSessionImpl objects from five providers. get resolves the context, app config,
 * sign-in provider, credential flow controller and region preferences, then passes them to
 * newSession, which calls the constructor. newSession can also be called directly with values the
 * caller already holds. No instance is cached here, so each get call produces a new session
 * object, and any reuse depends on how this factory is scoped where it is bound.
 */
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
    private final Provider appConfigProvider;
    private final Provider signInProviderProvider;
    private final Provider credentialFlowControllerProvider;
    private final Provider regionPreferencesProvider;

    public SessionFactory(Provider contextProvider, Provider appConfigProvider, Provider signInProviderProvider, Provider credentialFlowControllerProvider, Provider regionPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.appConfigProvider = appConfigProvider;
        this.signInProviderProvider = signInProviderProvider;
        this.credentialFlowControllerProvider = credentialFlowControllerProvider;
        this.regionPreferencesProvider = regionPreferencesProvider;
    }

    public static SessionFactory create(Provider contextProvider, Provider appConfigProvider, Provider signInProviderProvider, Provider credentialFlowControllerProvider, Provider regionPreferencesProvider) {
        return new SessionFactory(contextProvider, appConfigProvider, signInProviderProvider, credentialFlowControllerProvider, regionPreferencesProvider);
    }

    public static UserSessionImpl newSession(Context context, AppConfig appConfig, SignInProvider signInProvider, CredentialFlowController credentialFlowController, RegionPreferences regionPreferences) {
        return new UserSessionImpl(context, appConfig, signInProvider, credentialFlowController, regionPreferences);
    }

    /**
     * Every provider is resolved again on each call and cast to its concrete type; a binding of
     * the wrong type shows up here as a ClassCastException.
     */
    @Override
    public UserSessionImpl get() {
        return newSession((Context) this.contextProvider.get(), (AppConfig) this.appConfigProvider.get(), (SignInProvider) this.signInProviderProvider.get(), (CredentialFlowController) this.credentialFlowControllerProvider.get(), (RegionPreferences) this.regionPreferencesProvider.get());
    }
}
