/*
 * Runs the email sign-in and sign-up screen state: the email text, the last error, two busy flags
 * and which of three pages is shown, all as data-binding observables. At creation it either shows
 * the predefined-email page or fills the address from the session and then from a credential hint.
 * submitEmail checks the address, stores it in the session and requests a link; success moves to
 * the sent page and failure fills error. Email, error and page survive recreation through a
 * Bundle, and every tracking call reports under a screen chosen from the current page.
 */
package com.teldevo.ui.screens.authentication.email

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import navigation.routes.BackRoute
import app.auth.navigation.OpenEmailAppRoute
import app.di.UserSession
import app.errors2.HtgErrorUtils
import app.tracking.InternalEvent
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.ui4.BaseViewModel
import auth.credentials2.CredentialFlowController.CredentialHint
import com.teldevo.data.models.SignUpResult
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.CancellationException
import login.SignInSource

@ScreenTracked(TrackingScreen.SIGN_UP_EMAIL)
class SignInEmailViewModel(
        tracker: Tracker,
        userCredentialHints: Single<CredentialHint>,
        authenticator: SignInSource,
        userSession: UserSession,
        predefinedEmail: String?
) : BaseViewModel(tracker) {
    @JvmField
    val email = ObservableField<String?>()
    @JvmField
    val error = ObservableField<Throwable?>()
    @JvmField
    val loading = ObservableBoolean()
    /**
     * Busy flag for the credential hint lookup only, separate from loading; the activity watches
     * it to move focus once the lookup ends.
     */
    val inProgress = ObservableBoolean()
    @JvmField
    val page: ObservableField<Page?>

    private val userSession: UserSession
    private val authenticator: SignInSource

    /**
     * The numeric values do not follow declaration order: EMAIL_SENT is 2 and PREDEFINED_EMAIL is
     * 1.
     */
    enum class Page constructor(val value: Int) {
        EMAIL_INPUT(0), EMAIL_SENT(2), PREDEFINED_EMAIL(1)
    }

    init {
        this.userSession = userSession
        this.authenticator = authenticator
        // A non-empty predefined email skips the hint lookup entirely; page is a val, so each
        // branch must assign it exactly once.
        if (!TextUtils.isEmpty(predefinedEmail)) {
            email.set(predefinedEmail)
            page = ObservableField(Page.PREDEFINED_EMAIL)
        } else {
            page = ObservableField(Page.EMAIL_INPUT)
            // Called only after userSession is assigned above, because loadCredentialHints reads
            // the session email straight away.
            loadCredentialHints(userCredentialHints)
        }
    }

    /**
     * The session email is set first as a fallback; a hint that arrives later replaces it only
     * when it is non-empty and different.
     */
    private fun loadCredentialHints(single: Single<CredentialHint>) {
        val token = userSession.email
        if (!TextUtils.isEmpty(token)) {
            email.set(token)
        }
        // untilDestroy ends the subscription with the view model; inProgress is raised on
        // subscribe and lowered by both the success and the error handler.
        single.compose<CredentialHint>(untilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgress.set(true) }
                .subscribe(
                        Consumer { credential: CredentialHint -> handleHintSelected(credential) },
                        Consumer { throwable: Throwable ->
                            handleHintError(
                                    throwable)
                        })
    }

    private fun handleHintError(e: Throwable) {
        // Only a cancelled hint picker is tracked; any other error just clears the busy flag and
        // keeps the current email.
        if (e is CancellationException) {
            getTracker().beginScreen(trackingScreen)
                    .withCategoryActionLabel(
                            CATEGORY_SIGN_UP,
                            ACTION_CREDENTIAL_HINT,
                            ACTION_CREDENTIAL_HINT_CANCEL
                    )
                    .send()
        }
        inProgress.set(false)
    }

    private fun handleHintSelected(credential: CredentialHint) {
        getTracker().beginScreen(trackingScreen)
                .withCategoryActionLabel(
                        CATEGORY_SIGN_UP,
                        ACTION_CREDENTIAL_HINT,
                        ACTION_CREDENTIAL_HINT_SELECT
                )
                .send()
        inProgress.set(false)
        if (!TextUtils.isEmpty(credential.email) && !TextUtils.equals(
                        email.get(),
                        credential.email
                )
        ) {
            email.set(credential.email)
        }
    }

    fun submitEmail() {
        // The email-input page reports a sign-up event; the predefined and sent pages, where the
        // button asks for another link, report a booking request event.
        if (page.get() == Page.EMAIL_INPUT) {
            getTracker().beginScreen(trackingScreen)
                    .withCategoryActionLabel(CATEGORY_SIGN_UP, ACTION_SIGN_UP_EMAIL, "send_login_link")
                    .send()
        } else {
            getTracker().beginScreen(trackingScreen)
                    .withCategoryActionLabel(
                            "booking_request_sign_in",
                            "request_link"
                    )
                    .send()
        }
        loading.set(true)
        error.set(null)
        val emailAddress = email.get()
        // An empty address goes to showError as a NullPointerException, which also clears loading
        // and logs it.
        if (emailAddress == null || emailAddress.length == 0) {
            showError(NullPointerException("The email entered is null or empty."))
            return
        }
        // The address is saved to the session before the request runs, so it stays stored even
        // when the request fails.
        userSession.setEmail(emailAddress)
        authenticator.signUpWithEmail(emailAddress)
                .compose<SignUpResult?>(untilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { result: SignUpResult? -> showSignUpEmailSent() },
                        Consumer { throwable: Throwable -> showError(throwable) })
    }

    override fun onBackPressed(): Boolean {
        // Always consumes the back press and leaves through BackRoute.
        navigateBack()
        return true
    }

    override fun getTrackingScreen(): TrackingScreen {
        // While page is null or EMAIL_INPUT, the base class supplies the screen.
        return when (page.get()) {
            Page.PREDEFINED_EMAIL -> TrackingScreen.BOOKING_REQUEST_SIGN_IN
            Page.EMAIL_SENT -> TrackingScreen.SIGN_UP_EMAIL_SENT
            else -> super.getTrackingScreen()
        }
    }

    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        if (bundle != null) {
            email.set(bundle.getString("email"))
            error.set(bundle.getSerializable("error") as Throwable?)
            // A missing or non-Page entry sets page to null, which getTrackingScreen then handles
            // through its else branch.
            page.set(bundle.getSerializable("page") as? Page)
        }
    }

    fun navigateBack() {
        navigate(BackRoute())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in initialize.
        outState.putString("email", email.get())
        outState.putSerializable("error", error.get())
        outState.putSerializable("page", page.get())
    }

    fun setEmail(newEmail: String) {
        this.email.set(newEmail)
    }

    fun onOpenEmailClicked() {
        getTracker().beginScreen(trackingScreen)
                .withCategoryActionLabel(CATEGORY_SIGN_UP, "open_email")
                .send()
        navigate(OpenEmailAppRoute())
    }

    private fun showSignUpEmailSent() {
        // Tracked by name here, because getTrackingScreen would still report the old page until
        // page changes below.
        getTracker().trackEvent(InternalEvent.SCREEN_VIEW, TrackingScreen.SIGN_UP_EMAIL_SENT).send()
        loading.set(false)
        page.set(Page.EMAIL_SENT)
    }

    private fun showError(e: Throwable) {
        loading.set(false)
        // loading is always cleared, but a cancelled request ends quietly with no error shown or
        // logged.
        if (e is CancellationException) return
        error.set(e)
        HtgErrorUtils.logThrowable(e, AppErrorCategory.login)
    }

    companion object {
        private const val CATEGORY_SIGN_UP = "sign_up"
        private const val ACTION_SIGN_UP_EMAIL = "sign_up_email"
        private const val ACTION_CREDENTIAL_HINT = "credential_hint"
        private const val ACTION_CREDENTIAL_HINT_CANCEL = "credential_hint_cancel"
        private const val ACTION_CREDENTIAL_HINT_SELECT = "credential_hint_select"
    }
}
