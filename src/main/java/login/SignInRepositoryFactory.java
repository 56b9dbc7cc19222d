package login;

import Ee.c_2;

import app.booking.orders.FeedRepository;
import app.config2.DataLoader;
import app.di.UserSession;
import app.network.ApiService;
import app.signin.SignInProvider;
import app.tracking.Tracker;

import auth.credentials2.CredentialFlowController;

import com.google.gson.Gson;
import com.teldevo.data.user.WishListRepository;

import http.z_2;

public final class SignInRepositoryFactory implements c_2 {
    private final nf.a_2 authApi;
    private final nf.a_2 credentialProvider;
    private final nf.a_2 flagsProvider;
    private final nf.a_2 gsonProvider;
    private final nf.a_2 helperProvider;
    private final nf.a_2 preferencesProvider;
    private final nf.a_2 refresherProvider;
    private final nf.a_2 sessionApi;
    private final nf.a_2 trackerProvider;
    private final nf.a_2 userStoreProvider;

    public SignInRepositoryFactory(nf.a_2 provider, nf.a_2 provider2, nf.a_2 provider3, nf.a_2 provider4, nf.a_2 provider5, nf.a_2 provider6, nf.a_2 provider7, nf.a_2 provider8, nf.a_2 provider9, nf.a_2 provider10) {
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

    public static SignInRepositoryFactory create(nf.a_2 provider, nf.a_2 provider2, nf.a_2 provider3, nf.a_2 provider4, nf.a_2 provider5, nf.a_2 provider6, nf.a_2 provider7, nf.a_2 provider8, nf.a_2 provider9, nf.a_2 provider10) {
        return new SignInRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    public static SignInRepository newSignInRepository(z_2 httpClient, Gson gson, ApiService apiService, WishListRepository wishListRepository, UserSession userSession, SignInProvider signInProvider, CredentialFlowController credentialFlowController, Tracker tracker, FeedRepository feedRepository, DataLoader flagProvider) {
        return new SignInRepository(httpClient, gson, apiService, wishListRepository, userSession, signInProvider, credentialFlowController, tracker, feedRepository, flagProvider);
    }

    @Override
    public SignInRepository get() {
        return newSignInRepository((z_2) this.authApi.get(), (Gson) this.gsonProvider.get(), (ApiService) this.sessionApi.get(), (WishListRepository) this.userStoreProvider.get(), (UserSession) this.preferencesProvider.get(), (SignInProvider) this.trackerProvider.get(), (CredentialFlowController) this.credentialProvider.get(), (Tracker) this.helperProvider.get(), (FeedRepository) this.refresherProvider.get(), (DataLoader) this.flagsProvider.get());
    }
}
