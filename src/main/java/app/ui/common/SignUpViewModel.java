/*
 * Backs a sign-up screen through data binding: it exposes an error message and per-provider
 * loading flags, starts email, Facebook and Google sign-up, and reports each step as a "sign_up"
 * event on the owning view model's tracker. The constructor may schedule one automatic credential
 * sign-up, which waits for the first RESUME event, pauses 500 ms and then runs through
 * SignInSource. Every Rx subscription is bound to the view model's untilDestroy and delivers on
 * the main thread. There, results reach the shared success and error handlers, which clear state
 * and notify the listeners set through the setters.
 */
package app.ui.common;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import app.args.UriArgs;
import app.config2.DataLoader;
import app.debugutil.FeatureFlag;
import app.di.UserSession;
import app.errors2.ExceptionMapper;
import app.format.EnvironmentSettings;
import app.ui4.BaseViewModel;
import app.ui4.ScreenPresenter;
import auth.credentials2.CredentialFlowController;
import login.SignInSource;

import com.teldevo.data.credentials.CredentialNotFound;
import com.teldevo.shared.common.model.User;
import com.teldevo.ui.screens.authentication.email.SignUpEmailActivity;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

public class SignUpViewModel {
    /**
     * Holds the localized text of the last non-cancellation failure, or null; every sign-up start
     * and every reset() clears it.
     */
    public final ObservableField errorMessage = new ObservableField();
    /**
     * Raised when a Google flow starts and lowered by reset() or by the error handler, which
     * lowers both flags together.
     */
    public final ObservableBoolean googleLoading = new ObservableBoolean();
    public final ObservableBoolean facebookLoading = new ObservableBoolean();
    private final FragmentActivity activity;
    private final UriArgs navigator;
    private final EnvironmentSettings appInfo;
    private final DataLoader featureFlags;
    private final UserSession userRepository;
    private final SignInSource authService;
    /**
     * Only reported back through isAutoSignInEnabled(); whether the constructor schedules the
     * credential sign-up depends on AutoSignInMode instead.
     */
    private final boolean autoSignIn;
    private final BaseViewModel viewModel;
    /**
     * These listeners are null until their setters run, and each call site checks for null, so an
     * unset listener is simply skipped.
     */
    private OnLoadingListener loadingListener;
    private OnFinishListener finishListener;
    private View.OnClickListener emailClickListener;

    public interface OnFinishListener {
        void onFinished();
    }

    public interface OnLoadingListener {
        void onLoadingChanged(boolean loading);
    }

    /**
     * Chooses the constructor's auto sign-up rule. WITH_AUTO_SIGN_IN only needs the flag and a
     * signed-out user. FIRST_TIME_AUTO_SIGN_IN also needs a NEW_USER session whose credential
     * picker was not dismissed. WITHOUT_AUTO_SIGN_IN never schedules it.
     */
    enum AutoSignInMode {
        WITHOUT_AUTO_SIGN_IN,
        WITH_AUTO_SIGN_IN,
        FIRST_TIME_AUTO_SIGN_IN
    }

    private static boolean isResumeEvent(ScreenPresenter.Stage stage) {
        return stage == ScreenPresenter.Stage.RESUME;
    }

    private static SingleSource signInSingle(final SignInSource authService, final FragmentActivity activity, final BaseViewModel viewModel, Long delay) {
        return authService.startCredentialSignUp(activity, viewModel.getTrackingScreen());
    }

    private static SingleSource delayedSignIn(final SignInSource authService, final FragmentActivity activity, final BaseViewModel viewModel, ScreenPresenter.Stage stage) {
        // Single.timer emits once after 500 ms, and flatMap swaps that tick for the credential
        // sign-up Single, so the flow starts half a second after the resume.
        return Single.timer(500, TimeUnit.MILLISECONDS).flatMap(new Function() {
            @Override // io.reactivex.functions.Function
            public final Object apply(Object delay) {
                return SignUpViewModel.signInSingle(authService, activity, viewModel, (Long) delay);
            }
        });
    }

    private SignUpViewModel(final FragmentActivity fragmentActivity, final BaseViewModel baseViewModel, final SignInSource signInSource, final UserSession userSession, final AutoSignInMode autoSignInMode, EnvironmentSettings environmentSettings, DataLoader dataLoader, boolean autoSignIn, UriArgs uriArgs) {
        this.activity = fragmentActivity;
        this.authService = signInSource;
        this.viewModel = baseViewModel;
        this.userRepository = userSession;
        this.appInfo = environmentSettings;
        this.featureFlags = dataLoader;
        this.autoSignIn = autoSignIn;
        this.navigator = uriArgs;
        // Example: with the SmartLock flag on and a signed-out NEW_USER in FIRST_TIME mode, the
        // sign-up is scheduled. Once a cancel has marked the picker as dismissed, later screens in
        // that mode skip it, while WITH_AUTO_SIGN_IN still schedules it.
        if (((Boolean) dataLoader.load(FeatureFlag.SmartLockSignIn.INSTANCE)).booleanValue() && !userSession.isSignedIn()
                && (autoSignInMode == AutoSignInMode.WITH_AUTO_SIGN_IN || (autoSignInMode == AutoSignInMode.FIRST_TIME_AUTO_SIGN_IN && userSession.getStatus() == UserSession.SessionStatus.NEW_USER && !userSession.isCredentialPickerDismissed()))) {
            // take(1) keeps later resumes from starting the flow again, and untilDestroy drops it
            // if the screen is destroyed first. observeOn moves results to the main thread because
            // the timer emits on a background scheduler.
            baseViewModel.getLifecycleEvents().filter(new Predicate() {
                @Override // io.reactivex.functions.Predicate
                public final boolean test(Object stage) {
                    return SignUpViewModel.isResumeEvent((ScreenPresenter.Stage) stage);
                }
            }).take(1L).flatMapSingle(new Function() {
                @Override // io.reactivex.functions.Function
                public final Object apply(Object stage) {
                    return SignUpViewModel.delayedSignIn(signInSource, fragmentActivity, baseViewModel, (ScreenPresenter.Stage) stage);
                }
            }).compose(baseViewModel.untilDestroy()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Object hint) {
                    SignUpViewModel.this.onSignUpSuccess((CredentialFlowController.CredentialHint) hint);
                }
            }, new Consumer() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Object error) {
                    SignUpViewModel.this.onSignUpError(autoSignInMode, userSession, (Throwable) error);
                }
            });
        }
    }

    /**
     * The loading listener receives whether a credential was selected. A success event is sent
     * either way, and a credential_select event only when a credential was selected.
     */
    private void onSignUpSuccess(CredentialFlowController.CredentialHint credentialHint) {
        OnLoadingListener onLoadingListener = this.loadingListener;
        if (onLoadingListener != null) {
            onLoadingListener.onLoadingChanged(credentialHint.isSelected());
        }
        trackSignUpEnd("sign_up_success", "credential");
        if (credentialHint.isSelected()) {
            trackSignUpEvent("credential", "credential_select", null);
        }
    }

    /**
     * Unlike handleSignUpError, no path here sets errorMessage or changes the loading flags.
     */
    private void onSignUpError(AutoSignInMode autoSignInMode, UserSession userSession, Throwable th) {
        // A cancelled picker is tracked as credential_cancel. In first-time mode it is also
        // recorded on the session, so the constructor's condition fails next time; no failure
        // event is sent.
        if (th instanceof CancellationException) {
            if (autoSignInMode == AutoSignInMode.FIRST_TIME_AUTO_SIGN_IN) {
                userSession.setCredentialPickerDismissed(true);
            }
            trackSignUpStart("credential", "credential_cancel");
            return;
        }
        // A missing stored credential is not treated as a failure: the method returns without
        // sending any event.
        if (th instanceof CredentialNotFound) {
            return;
        }
        trackSignUpEnd("sign_up_failure", "credential");
    }

    private void onFacebookLogin(User user) {
        handleSignUpSuccess(user.isFirstLogin(), "facebook");
    }

    private void onFacebookError(Throwable th) {
        handleSignUpError(th, "facebook");
    }

    private void onGoogleLogin(User user) {
        handleSignUpSuccess(user.isFirstLogin(), "google");
    }

    private void onGoogleError(Throwable th) {
        handleSignUpError(th, "google");
    }

    public void onDealsCheckedChanged(boolean checked) {
        trackSignUpEvent("deals", checked ? "checked" : "unchecked", null);
    }

    /**
     * Order of steps: the start event, a reset of error and loading state, the opt-in save, then
     * the launch of SignUpEmailActivity, and only after that the optional email click listener,
     * which receives the tapped view.
     */
    public void onEmailSignUpClick(View view, Boolean optIn) {
        trackSignUpStart("sign_up_start", "sign_up_email");
        reset();
        saveNewsletterOptIn(optIn);
        FragmentActivity fragmentActivity = this.activity;
        fragmentActivity.startActivity(SignUpEmailActivity.Companion.createIntent(fragmentActivity, null));
        View.OnClickListener onClickListener = this.emailClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public void onFacebookSignUpClick(Boolean optIn) {
        trackSignUpStart("sign_up_start", "sign_up_facebook");
        // Clearing the error and raising the flag before subscribing lets the bound UI show
        // progress. The opt-in is saved before the flow starts, so it persists even if sign-up
        // fails or is cancelled.
        this.errorMessage.set(null);
        this.facebookLoading.set(true);
        saveNewsletterOptIn(optIn);
        this.authService.signInWithFacebook(this.activity, this.viewModel.getTrackingScreen()).compose(this.viewModel.untilDestroy()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object user) {
                SignUpViewModel.this.onFacebookLogin((User) user);
            }
        }, new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object error) {
                SignUpViewModel.this.onFacebookError((Throwable) error);
            }
        });
    }

    /**
     * Follows the same steps as the Facebook path, using googleLoading and the "google" label in
     * events.
     */
    public void onGoogleSignUpClick(Boolean optIn) {
        trackSignUpStart("sign_up_start", "sign_up_google");
        this.errorMessage.set(null);
        this.googleLoading.set(true);
        saveNewsletterOptIn(optIn);
        this.authService.signInWithGoogle(this.activity, this.viewModel.getTrackingScreen()).compose(this.viewModel.untilDestroy()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object user) {
                SignUpViewModel.this.onGoogleLogin((User) user);
            }
        }, new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object error) {
                SignUpViewModel.this.onGoogleError((Throwable) error);
            }
        });
    }

    /**
     * A CancellationException only clears the loading flags: no failure event is sent and no
     * message is shown. Any other error sends sign_up_end / sign_up_failure with the provider
     * label and shows ExceptionMapper's localized text.
     */
    protected void handleSignUpError(Throwable th, String str) {
        if (!(th instanceof CancellationException)) {
            trackSignUpEvent("sign_up_end", "sign_up_failure", str);
            this.errorMessage.set(ExceptionMapper.toLocalizedException(this.activity, th));
        }
        this.googleLoading.set(false);
        this.facebookLoading.set(false);
    }

    /**
     * Sends sign_up_success, plus sign_up_first_success on a first login. It then clears error and
     * loading state before the finish listener runs.
     */
    protected void handleSignUpSuccess(boolean firstLogin, String signUpType) {
        trackSignUpEnd("sign_up_success", signUpType);
        if (firstLogin) {
            trackSignUpEnd("sign_up_first_success", signUpType);
        }
        reset();
        OnFinishListener onFinishListener = this.finishListener;
        if (onFinishListener != null) {
            onFinishListener.onFinished();
        }
    }

    private void trackSignUpStart(String screen, String action) {
        trackSignUpEvent(screen, action, null);
    }

    /**
     * Every event uses "sign_up" as its first argument and the view model's tracking screen; param
     * may be null.
     */
    private void trackSignUpEvent(String screen, String action, String param) {
        this.viewModel.getTracker().beginScreen(this.viewModel.getTrackingScreen()).withCategoryActionLabel("sign_up", screen, action, param).send();
    }

    /**
     * Shifts its arguments one place along. trackSignUpEnd("sign_up_failure", "credential") sends
     * ("sign_up", "sign_up_end", "sign_up_failure", "credential"), while trackSignUpStart passes
     * its two arguments straight through with a null last argument.
     */
    private void trackSignUpEnd(String screen, String action) {
        trackSignUpEvent("sign_up_end", screen, action);
    }

    public static SignUpViewModel createWithAutoSignIn(FragmentActivity fragmentActivity, BaseViewModel baseViewModel, SignInSource signInSource, UserSession userSession, EnvironmentSettings environmentSettings, DataLoader dataLoader, boolean autoSignIn, UriArgs uriArgs) {
        return new SignUpViewModel(fragmentActivity, baseViewModel, signInSource, userSession, AutoSignInMode.WITH_AUTO_SIGN_IN, environmentSettings, dataLoader, autoSignIn, uriArgs);
    }

    /**
     * Always passes true for autoSignIn, unlike createWithAutoSignIn, which forwards the caller's
     * value.
     */
    public static SignUpViewModel createFirstTimeAutoSignIn(FragmentActivity fragmentActivity, BaseViewModel baseViewModel, SignInSource signInSource, UserSession userSession, EnvironmentSettings environmentSettings, DataLoader dataLoader, UriArgs uriArgs) {
        return new SignUpViewModel(fragmentActivity, baseViewModel, signInSource, userSession, AutoSignInMode.FIRST_TIME_AUTO_SIGN_IN, environmentSettings, dataLoader, true, uriArgs);
    }

    /**
     * Always returns true once the page has been started from the activity.
     */
    public boolean openWebPage(String urlString) {
        this.navigator.create(new UriArgs.Args(urlString, null, null)).startFromActivity(this.activity);
        return true;
    }

    public void setEmailClickListener(View.OnClickListener listener) {
        this.emailClickListener = listener;
    }

    public void setLoadingListener(OnLoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    /**
     * A null opt-in leaves the stored preference as it was.
     */
    public void saveNewsletterOptIn(Boolean optIn) {
        if (optIn != null) {
            this.userRepository.setNewsletterOptIn(optIn.booleanValue());
        }
    }

    public String getLegalUrl() {
        return this.appInfo.getLegalUrl();
    }

    public String getPrivacyPolicyUrl() {
        return this.appInfo.getPrivacyUrl();
    }

    /**
     * Returns null if the package manager cannot find this app's own package name.
     */
    public String getVersionName() {
        try {
            return this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Converts versionCode to text, so 42 becomes "42"; returns null when the package lookup
     * fails.
     */
    public String getBuildNumber() {
        try {
            return String.valueOf(this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void reset() {
        this.facebookLoading.set(false);
        this.googleLoading.set(false);
        this.errorMessage.set(null);
    }

    /**
     * True only when the stored newsletter opt-in value is exactly 1.
     */
    public boolean shouldShowCredentialDialog() {
        return this.userRepository.getNewsletterOptIn() == 1;
    }

    public boolean isFacebookEnabled() {
        return ((Boolean) this.featureFlags.load(FeatureFlag.FacebookSignIn.INSTANCE)).booleanValue();
    }

    public boolean isGoogleEnabled() {
        return ((Boolean) this.featureFlags.load(FeatureFlag.GoogleSignIn.INSTANCE)).booleanValue();
    }

    public boolean isEmailEnabled() {
        return ((Boolean) this.featureFlags.load(FeatureFlag.EmailSignIn.INSTANCE)).booleanValue();
    }

    /**
     * Requires both Google Play Services availability and the SmartLock flag; either one alone
     * gives false.
     */
    public boolean isSmartLockAvailable() {
        return PlayServicesChecker.Companion.isAvailable(this.activity) && ((Boolean) this.featureFlags.load(FeatureFlag.SmartLockSignIn.INSTANCE)).booleanValue();
    }

    public boolean isAutoSignInEnabled() {
        return this.autoSignIn;
    }
}
