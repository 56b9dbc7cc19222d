/*
 * Completes e-mail sign-in callbacks delivered as deep links, but only when remote config enables
 * both sign-in flags. handle starts the authenticator's asynchronous processing of the link and
 * returns at once. The outcome later reaches one of the two private reporters, which track it,
 * push a home or failure route onto the subject and then call end.
 */
package app.deeplink

import android.annotation.SuppressLint
import android.net.Uri
import app.auth.navigation.OpenHomeRoute
import app.auth.navigation.ShowSignUpFailureRoute
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.errors2.logThrowable
import app.tracking.Tracker
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.model.User
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import core.ActivityRef
import com.trello.rxlifecycle2.android.ActivityEvent
import login.SignInSource

class SignUpDeepLinkHandler(
    tracker: Tracker,
    private val authenticator: SignInSource,
    private val remoteConfig: DataLoader
) : AbstractDeepLinkResolver(tracker) {

    /**
     * The error is logged under the deeplink category even when tracking is off; only the tracking
     * event depends on the flag.
     */
    private fun reportSignUpFailure(e: Throwable, subject: Subject<Any>) {
        e.logThrowable(AppErrorCategory.deeplink)
        if (isTrackingEnabled) {
            trackSignUpEvent("sign_up_failure")
        }
        subject.onNext(ShowSignUpFailureRoute())
        end(subject)
    }

    /**
     * A first login records sign_up_success followed by sign_up_first_success; any other login
     * records only sign_up_success.
     */
    private fun reportSignUpSuccess(isFirstLogin: Boolean, subject: Subject<Any>) {
        if (isTrackingEnabled) {
            trackSignUpEvent("sign_up_success")
            if (isFirstLogin) {
                trackSignUpEvent("sign_up_first_success")
            }
        }
        subject.onNext(OpenHomeRoute())
        end(subject)
    }

    /**
     * Every sign-up event shares category sign_up, action sign_up_end and the fixed fourth
     * argument "email"; only the label varies.
     */
    private fun trackSignUpEvent(label: String) {
        tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
            .withCategoryActionLabel("sign_up", "sign_up_end", label, "email")
            .send()
    }

    /**
     * The suppression covers the Disposable returned by subscribe, which is not kept; the
     * activity's lifecycle bounds the subscription instead.
     */
    @SuppressLint("CheckResult")
    override suspend fun handle(
        activity: ActivityRef,
        deepLink: Uri,
        deepLinkModel: DeepLinkData?,
        subject: Subject<Any>
    ) {
        super@SignUpDeepLinkHandler.handle(activity, deepLink, deepLinkModel, subject)

        // If either flag is off, the path is never inspected and the link falls through to
        // passToNext.
        if (remoteConfig.isConfigEnabled(FeatureFlag.SignIn) && remoteConfig.isConfigEnabled(
                FeatureFlag.EmailSignIn
            )
        ) {
            val path = deepLink.path
            if (path?.startsWith("/account/callback/email") == true) {
                if (isTrackingEnabled) {
                    tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                        .withCategoryActionLabel("deeplink_invocation", "deeplink_auth")
                        .send()
                }
                // Work runs on the io scheduler and callbacks on the computation scheduler, and
                // the stream stops at activity DESTROY. The success value must be a User for the
                // cast.
                authenticator.handleDeepLink(activity, TrackingScreen.DEEPLINK_RESOLVE, deepLink)
                    .compose(activity.bindUntilEvent<Any>(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe({
                        reportSignUpSuccess((it as User).isFirstLogin, subject)
                    }, {
                        reportSignUpFailure(it as Throwable, subject)
                    })
                return
            }
        }
        // Not an e-mail sign-up callback: let the next resolver handle it
        passToNext(activity, deepLink, deepLinkModel, subject)
    }
}
