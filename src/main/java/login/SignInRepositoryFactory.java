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
    private final Provider authApi;
    private final Provider credentialProvider;
    private final Provider flagsProvider;
    private final Provider gsonProvider;
    private final Provider helperProvider;
    private final Provider preferencesProvider;
    private final Provider refresherProvider;
    private final Provider sessionApi;
    private final Provider trackerProvider;
    private final Provider userStoreProvider;

    public SignInRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10) {
        this.authApi = provider;
        this.gsonProvider = provider2;
        this.sessionApi = provider3;
        this.userStoreProvider = provider4;
        this.preferencesProvider = provider5;
        this.trackerProvider = provider6;
        this.credentialProvider = provider7;
        this.helperProvider = provider8;
        this.refresherProvider = provider9;
        this.flagsProvider = provider10;
    }

    public static SignInRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10) {
        return new SignInRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    public static SignInRepository newSignInRepository(OkHttpClient httpClient, Gson gson, ApiService apiService, WishListRepository wishListRepository, UserSession userSession, SignInProvider signInProvider, CredentialFlowController credentialFlowController, Tracker tracker, FeedRepository feedRepository, DataLoader flagProvider) {
        return new SignInRepository(httpClient, gson, apiService, wishListRepository, userSession, signInProvider, credentialFlowController, tracker, feedRepository, flagProvider);
    }

    @Override
    public SignInRepository get() {
        return newSignInRepository((OkHttpClient) this.authApi.get(), (Gson) this.gsonProvider.get(), (ApiService) this.sessionApi.get(), (WishListRepository) this.userStoreProvider.get(), (UserSession) this.preferencesProvider.get(), (SignInProvider) this.trackerProvider.get(), (CredentialFlowController) this.credentialProvider.get(), (Tracker) this.helperProvider.get(), (FeedRepository) this.refresherProvider.get(), (DataLoader) this.flagsProvider.get());
    }
}
