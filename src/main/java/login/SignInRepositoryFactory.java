/*
 * Builds SignInRepository objects from ten providers. get resolves each provider, casts its value
 * to the concrete type and passes the values to newSignInRepository, which calls the
 * package-private constructor; sharing the repository's package is what lets this factory reach
 * it. No instance is cached here, so each get yields a new repository with freshly resolved
 * dependencies.
 */
package login;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.booking.orders.FeedRepository;
import app.config2.DataLoader;
import app.di.UserSession;
import app.network.ApiService;
import app.signin.SignInProvider;
import app.tracking.Tracker;

import auth.credentials2.CredentialFlowController;

import com.google.gson.Gson;
import com.teldevo.data.user.WishListRepository;

import okhttp3.OkHttpClient;

public final class SignInRepositoryFactory implements Factory {
    /**
     * Fields are named after the repository fields they feed, not after their types.
     * authApiProvider supplies the OkHttpClient, preferencesProvider the UserSession,
     * refresherProvider the FeedRepository and helperProvider the SignInProvider.
     * userStoreProvider supplies the WishListRepository and flagsProvider the DataLoader.
     */
    private final Provider authApiProvider;
    private final Provider credentialProvider;
    private final Provider flagsProvider;
    private final Provider gsonProvider;
    private final Provider trackerProvider;
    private final Provider preferencesProvider;
    private final Provider refresherProvider;
    private final Provider sessionApiProvider;
    private final Provider helperProvider;
    private final Provider userStoreProvider;

    /**
     * Parameter order differs from field order, and callers of this constructor and of create must
     * follow it exactly. Every parameter is a raw Provider, so a swapped argument compiles and
     * fails only as a ClassCastException in get.
     */
    public SignInRepositoryFactory(Provider authApiProvider, Provider gsonProvider, Provider sessionApiProvider, Provider userStoreProvider, Provider preferencesProvider, Provider helperProvider, Provider credentialProvider, Provider trackerProvider, Provider refresherProvider, Provider flagsProvider) {
        this.authApiProvider = authApiProvider;
        this.gsonProvider = gsonProvider;
        this.sessionApiProvider = sessionApiProvider;
        this.userStoreProvider = userStoreProvider;
        this.preferencesProvider = preferencesProvider;
        this.helperProvider = helperProvider;
        this.credentialProvider = credentialProvider;
        this.trackerProvider = trackerProvider;
        this.refresherProvider = refresherProvider;
        this.flagsProvider = flagsProvider;
    }

    public static SignInRepositoryFactory create(Provider authApiProvider, Provider gsonProvider, Provider sessionApiProvider, Provider userStoreProvider, Provider preferencesProvider, Provider helperProvider, Provider credentialProvider, Provider trackerProvider, Provider refresherProvider, Provider flagsProvider) {
        return new SignInRepositoryFactory(authApiProvider, gsonProvider, sessionApiProvider, userStoreProvider, preferencesProvider, helperProvider, credentialProvider, trackerProvider, refresherProvider, flagsProvider);
    }

    public static SignInRepository newSignInRepository(OkHttpClient httpClient, Gson gson, ApiService apiService, WishListRepository wishListRepository, UserSession userSession, SignInProvider signInProvider, CredentialFlowController credentialFlowController, Tracker tracker, FeedRepository feedRepository, DataLoader flagProvider) {
        return new SignInRepository(httpClient, gson, apiService, wishListRepository, userSession, signInProvider, credentialFlowController, tracker, feedRepository, flagProvider);
    }

    @Override
    public SignInRepository get() {
        // Argument order here follows the repository constructor, not the field order above.
        return newSignInRepository((OkHttpClient) this.authApiProvider.get(), (Gson) this.gsonProvider.get(), (ApiService) this.sessionApiProvider.get(), (WishListRepository) this.userStoreProvider.get(), (UserSession) this.preferencesProvider.get(), (SignInProvider) this.helperProvider.get(), (CredentialFlowController) this.credentialProvider.get(), (Tracker) this.trackerProvider.get(), (FeedRepository) this.refresherProvider.get(), (DataLoader) this.flagsProvider.get());
    }
}
