/*
 * Runs the sign-in and sign-up flows and stores the resulting session. The Google, Facebook,
 * deep-link and credential-hint paths all end in loginWithToken. That method stores the token in
 * UserSession, fetches the user, saves it, and refreshes the feed and wish list. signUpWithEmail
 * only posts the address. After a successful login from a SignInResult, saveCredentials may store
 * the email and token through CredentialFlowController when the SmartLockSignIn flag is on.
 */
package login;

import app.booking.orders.FeedRepository;
import app.config2.DataLoader;
import app.debugutil.FeatureFlag;
import app.di.UserSession;
import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import app.network.ApiService;
import app.signin.SignInProvider;
import app.tracking.Tracker;

import auth.credentials2.CredentialFlowController;

import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.teldevo.data.models.SignInResult;
import com.teldevo.data.user.WishListRepository;
import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.model.EmptyBody;
import com.teldevo.shared.common.model.User;
import com.teldevo.shared.common.tracking.TrackingScreen;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CancellationException;

class SignInRepository implements SignInSource {
    /**
     * Used only by handleDeepLink, to execute the deep-link request directly rather than through
     * ApiService.
     */
    private final OkHttpClient authApi;
    private final CredentialFlowController credentialManager;
    /**
     * Read only for the SmartLockSignIn flag in saveCredentials.
     */
    private final DataLoader flags;
    private final Gson gson;
    /**
     * Receives the token before the user request, the user on success and signOut on failure. It
     * also supplies the newsletter opt-in that getDealsChoice converts.
     */
    private final UserSession preferences;
    private final FeedRepository refresher;
    private final ApiService sessionApi;
    private final Tracker tracker;
    private final WishListRepository userStore;
    private final SignInProvider helper;

    SignInRepository(OkHttpClient httpClient, Gson gson, ApiService apiService, WishListRepository wishListRepository, UserSession userSession, SignInProvider signInProvider, CredentialFlowController credentialFlowController, Tracker tracker, FeedRepository feedRepository, DataLoader flagProvider) {
        this.authApi = httpClient;
        this.gson = gson;
        this.sessionApi = apiService;
        this.userStore = wishListRepository;
        this.preferences = userSession;
        this.helper = signInProvider;
        this.credentialManager = credentialFlowController;
        this.tracker = tracker;
        this.refresher = feedRepository;
        this.flags = flagProvider;
    }

    private SingleSource onFacebookSignInResult(FragmentActivity fragmentActivity, TrackingScreen trackingScreen, SignInResult signInResult) {
        return signInWithToken(fragmentActivity, trackingScreen, signInResult);
    }

    private SingleSource requestGoogleSignIn(String idToken) {
        return this.sessionApi.signInWithGoogle(idToken, getDealsChoice());
    }

    private SingleSource onGoogleSignInResult(FragmentActivity fragmentActivity, TrackingScreen trackingScreen, SignInResult signInResult) {
        return signInWithToken(fragmentActivity, trackingScreen, signInResult);
    }

    /**
     * Copies the first-login flag from the server result onto the fetched user, which comes from a
     * separate user-info request. The same User object is changed and returned.
     */
    private static User applyFirstLogin(SignInResult signInResult, User user) {
        user.setFirstLogin(signInResult.isFirstLogin());
        return user;
    }

    /**
     * Sends an event only when the hint reports a selection; any other result is dropped without
     * tracking.
     */
    private void trackCredentialSaved(TrackingScreen trackingScreen, CredentialFlowController.CredentialHint credentialHint) {
        if (credentialHint.isSelected()) {
            this.tracker.beginScreen(trackingScreen).withCategoryActionLabel("sign_up", "credential_save", "credential_save_select", null).send();
        }
    }

    /**
     * Only a CancellationException is tracked, as a cancel event; every other save error is
     * ignored here and not logged.
     */
    private void trackCredentialSaveError(TrackingScreen trackingScreen, Throwable error) {
        if (error instanceof CancellationException) {
            this.tracker.beginScreen(trackingScreen).withCategoryActionLabel("sign_up", "credential_save", "credential_save_cancel", null).send();
        }
    }

    private void saveCredentials(final SignInResult signInResult, final FragmentActivity fragmentActivity, final TrackingScreen trackingScreen, final User user) {
        // With the flag off, nothing is saved and nothing is tracked. The loaded value is cast to
        // Boolean and unboxed, so the loader must return a Boolean for this key.
        if (!((Boolean) this.flags.load(FeatureFlag.SmartLockSignIn.INSTANCE)).booleanValue()) {
            return;
        }
        // Both the email and the token must be non-empty; otherwise an error is logged instead of
        // attempting a save. Sign-in itself still succeeds, because this runs inside doOnSuccess
        // and does not throw.
        if (TextUtils.isEmpty(user.getEmail()) || TextUtils.isEmpty(signInResult.getToken())) {
            // A present token is masked so that it does not reach the error report.
            String token = signInResult.getToken();
            reportError(new IllegalStateException(String.format("User credential (email or token) is null or empty: email - %s, token - %s", user.getEmail(), TextUtils.isEmpty(token) ? token : "***")));
        } else {
            // The save is subscribed here and not returned, so the sign-in Single does not wait
            // for it; its outcome only drives tracking.
            this.credentialManager.saveCredential(fragmentActivity, user.getEmail(), signInResult.getToken()).subscribe(new Consumer() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Object hint) {
                    SignInRepository.this.trackCredentialSaved(trackingScreen, (CredentialFlowController.CredentialHint) hint);
                }
            }, new Consumer() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Object error) {
                    SignInRepository.this.trackCredentialSaveError(trackingScreen, (Throwable) error);
                }
            });
        }
    }

    private void storeHintCredentials(FragmentActivity fragmentActivity, CredentialFlowController.CredentialHint credentialHint, Throwable error) {
        // Runs from doOnError of the hint login. If the hint carries both an email and a token,
        // they are saved through the credential controller; the passed error is not used, and a
        // failing save is logged.
        if (!TextUtils.isEmpty(credentialHint.getEmail()) && !TextUtils.isEmpty(credentialHint.getToken())) {
            this.credentialManager.saveCredential(fragmentActivity, credentialHint.getEmail(), credentialHint.getToken()).subscribe(new Consumer() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Object body) {
                    SignInRepository.ignoreResult((EmptyBody) body);
                }
            }, new Consumer() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Object error) {
                    SignInRepository.this.reportError((Throwable) error);
                }
            });
        }
    }

    /**
     * Logs in with the hint's token. On success the emitted value is the hint itself rather than
     * the user; on failure the hint's credentials are stored and the error then continues
     * downstream.
     */
    private SingleSource signInWithHint(final FragmentActivity fragmentActivity, final CredentialFlowController.CredentialHint credentialHint) {
        return loginWithToken(credentialHint.getToken()).map(new Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object user) {
                return SignInRepository.keepHint(credentialHint, (User) user);
            }
        }).doOnError(new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object error) {
                SignInRepository.this.storeHintCredentials(fragmentActivity, credentialHint, (Throwable) error);
            }
        });
    }

    /**
     * Ignores the user and passes the hint through, which is why startCredentialSignUp emits a
     * CredentialHint.
     */
    private static CredentialFlowController.CredentialHint keepHint(CredentialFlowController.CredentialHint credentialHint, User user) {
        return credentialHint;
    }

    private void trackCredentialSignUpStart(TrackingScreen trackingScreen, CredentialFlowController.CredentialHint credentialHint) {
        this.tracker.beginScreen(trackingScreen).withCategoryActionLabel("sign_up", "sign_up_start", "sign_up_credential", null).send();
    }

    private static void ignoreResult(EmptyBody emptyBody) {
    }

    /**
     * Order matters: the error is logged first, then signOut clears the session that
     * loginWithToken signed in, then the wish-list store is reset. A failed user fetch therefore
     * leaves no partly signed-in state behind.
     */
    private void onUserInfoError(Throwable error) {
        reportError(error);
        this.preferences.signOut();
        this.userStore.reset();
    }

    private void onUserInfoLoaded(User user) {
        this.tracker.setUserId(user.getUserId());
        this.preferences.setUser(user);
    }

    /**
     * Runs from doAfterSuccess, so both refreshes start only after the downstream consumer has
     * received the user.
     */
    private void refreshAfterLogin(User user) {
        this.refresher.refresh();
        this.userStore.refresh();
    }

    /**
     * Reads the whole response body as a string and maps it with Gson. An IOException thrown here
     * becomes an error of the Single through the calling map.
     */
    private SignInResult parseSignInResult(Response httpResponse) throws java.io.IOException {
        return (SignInResult) this.gson.fromJson(httpResponse.body().string(), SignInResult.class);
    }

    private SingleSource onDeepLinkSignInResult(AppCompatActivity appCompatActivity, TrackingScreen trackingScreen, SignInResult signInResult) {
        return signInWithToken(appCompatActivity, trackingScreen, signInResult);
    }

    /**
     * All login errors go to the login category with ERROR severity and are not rethrown.
     */
    private void reportError(Throwable error) {
        HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getLogin(), null, Severity.ERROR);
    }

    /**
     * Shared tail of the Google, Facebook and deep-link paths: it logs in with the result's token,
     * marks the user with the result's first-login flag, then tries to save credentials. A null
     * token fails in loginWithToken and skips both later steps.
     */
    private Single signInWithToken(final FragmentActivity fragmentActivity, final TrackingScreen trackingScreen, final SignInResult signInResult) {
        return loginWithToken(signInResult.getToken()).map(new Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object user) {
                return SignInRepository.applyFirstLogin(signInResult, (User) user);
            }
        }).doOnSuccess(new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object user) {
                SignInRepository.this.saveCredentials(signInResult, fragmentActivity, trackingScreen, (User) user);
            }
        });
    }

    /**
     * Negative opt-in values become null; for example 1 gives "1", 0 gives "0" and -1 gives null.
     */
    private String getDealsChoice() {
        int dealsChoice = this.preferences.getNewsletterOptIn();
        return dealsChoice >= 0 ? String.valueOf(dealsChoice) : null;
    }

    private SingleSource requestFacebookSignIn(String accessToken) {
        return this.sessionApi.signInWithFacebook(accessToken, getDealsChoice());
    }

    /**
     * preferences.signIn runs when this method is called, not when the Single is subscribed, so
     * the token is stored even if nothing subscribes. On success the user id and session user are
     * set, the user is delivered, and then the feed and wish list refresh; on error the session is
     * signed out.
     */
    public Single loginWithToken(String token) {
        if (token == null) {
            // A null token never reaches the session or the network. An empty string is not
            // rejected here.
            return Single.error(new IllegalStateException("Auth token missing"));
        } else {
            this.preferences.signIn(token);
            return this.sessionApi.getUserInfo().doOnError(new Consumer() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Object error) {
                    SignInRepository.this.onUserInfoError((Throwable) error);
                }
            }).doOnSuccess(new Consumer() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Object user) {
                    SignInRepository.this.onUserInfoLoaded((User) user);
                }
            }).doAfterSuccess(new Consumer() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Object user) {
                    SignInRepository.this.refreshAfterLogin((User) user);
                }
            });
        }
    }

    @Override
    public Single signUpWithEmail(String email) {
        // Sends the email, a fixed source value and the opt-in choice. Unlike the other paths it
        // neither logs in nor changes the session.
        return this.sessionApi.signUpWithEmail(email, "app", getDealsChoice());
    }

    @Override
    public Single startCredentialSignUp(final FragmentActivity signUpActivity, final TrackingScreen trackingScreen) {
        // doOnSuccess tracks the sign-up start before flatMap begins the hint login, so the event
        // is sent even if that login then fails.
        return this.credentialManager.requestHint(signUpActivity).doOnSuccess(new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object hint) {
                SignInRepository.this.trackCredentialSignUpStart(trackingScreen, (CredentialFlowController.CredentialHint) hint);
            }
        }).flatMap(new Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object hint) {
                return SignInRepository.this.signInWithHint(signUpActivity, (CredentialFlowController.CredentialHint) hint);
            }
        });
    }

    @Override
    public Single signInWithGoogle(final FragmentActivity signInActivity, final TrackingScreen trackingScreen) {
        // SignInProvider yields a token from the activity, then requestGoogleSignIn exchanges it,
        // with the opt-in choice, for a SignInResult that goes to signInWithToken. An error at any
        // step ends the chain.
        return this.helper.signInWithGoogle(signInActivity).flatMap(new Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object token) {
                return SignInRepository.this.requestGoogleSignIn((String) token);
            }
        }).flatMap(new Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object signInResult) {
                return SignInRepository.this.onGoogleSignInResult(signInActivity, trackingScreen, (SignInResult) signInResult);
            }
        });
    }

    @Override
    public Single signInWithFacebook(final FragmentActivity signInActivity, final TrackingScreen trackingScreen) {
        return this.helper.signInWithFacebook(signInActivity).flatMap(new Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object token) {
                return SignInRepository.this.requestFacebookSignIn((String) token);
            }
        }).flatMap(new Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object signInResult) {
                return SignInRepository.this.onFacebookSignInResult(signInActivity, trackingScreen, (SignInResult) signInResult);
            }
        });
    }

    @Override
    public Single handleDeepLink(final AppCompatActivity appCompatActivity, final TrackingScreen trackingScreen, Uri authUri) {
        // The request is built when handleDeepLink is called, so a URI that OkHttp cannot parse
        // throws here rather than through the Single.
        Request request = new Request.Builder()
                .url(authUri.toString())
                .build();
        // The call runs on subscription and blocks its thread; subscribeOn(Schedulers.io()) moves
        // both the call and the parsing onto the IO scheduler. The HTTP status is not checked
        // before the body is parsed.
        return Single.fromCallable(() -> this.authApi.newCall(request).execute())
                .map(new Function() {
                    @Override // io.reactivex.functions.Function
                    public final Object apply(Object response) throws Exception {
                        return SignInRepository.this.parseSignInResult((Response) response);
                    }
                }).subscribeOn(Schedulers.io()).flatMap(new Function() {
                    @Override // io.reactivex.functions.Function
                    public final Object apply(Object signInResult) {
                        return SignInRepository.this.onDeepLinkSignInResult(appCompatActivity, trackingScreen, (SignInResult) signInResult);
                    }
                });
    }
}
