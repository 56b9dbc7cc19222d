/*
 * Sends user-attribute tracking updates when the environment settings or the user session change.
 * start subscribes four chains: two on environment settings, one for sign-in/out and one for email
 * changes. Each chain delivers on the main thread, sends any error to the error logger and adds
 * its subscription to one CompositeDisposable. clearDisposables cancels all of them and leaves the
 * composite usable, and restart clears and then subscribes again. Calling start twice without
 * clearing doubles every subscription, and so doubles every tracking send.
 */
package app.session2

import app.di.UserSession
import app.errors2.HtgErrorUtils
import app.format.EnvironmentSettings
import app.state.AppPersistentState
import app.tracking.Tracker
import app.tracking.attribute.TrackingParam
import app.util2.BuildInfo
import com.teldevo.logging.AppErrorCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SessionTracker(
    private val tracker: Tracker,
    private val environmentSettings: EnvironmentSettings,
    private val appPersistentState: AppPersistentState,
    private val userSession: UserSession,
) {
    /**
     * Holds every subscription made by start; clear rather than dispose keeps it able to take new
     * ones.
     */
    private val disposables = CompositeDisposable()

    fun clearDisposables() {
        disposables.clear()
    }

    fun restart() {
        // Without clearing first, start would add a second set of subscriptions beside the first.
        disposables.clear()
        start()
    }

    fun start() {
        observeEnvironmentSettings()
        observeSignInOut()
        observeEmailChanges()
    }

    private fun observeEnvironmentSettings() {
        // Only LOADED states send the launch attributes; every other load state is dropped.
        environmentSettings.observeLoadState()
            .filter { status -> isEnvironmentLoaded(status) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { trackAppLaunch() },
                { t -> reportError(t) },
            ).addTo(disposables)

        // Every settings update resends the launch attributes, with no filtering.
        environmentSettings.observeUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { trackAppLaunch() },
                { t -> reportError(t) },
            ).addTo(disposables)
    }

    private fun observeSignInOut() {
        // A SIGN_OUT also passes the email chain's filter, so one sign-out sends both the
        // logged-in and the launch attributes.
        userSession.observeChanges()
            .filter { sessionEvent -> isSignInOrSignOut(sessionEvent) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { trackLoggedInState() },
                { t -> reportError(t) },
            ).addTo(disposables)
    }

    private fun observeEmailChanges() {
        // skip(1) drops the first event this subscriber receives. distinctUntilChanged then stops
        // a repeated event, so two EMAIL_CHANGED in a row send only once.
        userSession.observeChanges()
            .skip(1)
            .distinctUntilChanged()
            .filter { sessionEvent -> isEmailChangedOrSignOut(sessionEvent) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { trackAppLaunch() },
                { t -> reportError(t) },
            ).addTo(disposables)
    }

    private fun isEnvironmentLoaded(status: EnvironmentSettings.SettingsLoadState): Boolean {
        return status == EnvironmentSettings.SettingsLoadState.LOADED
    }

    private fun isSignInOrSignOut(sessionEvent: UserSession.SessionEvent): Boolean {
        return sessionEvent == UserSession.SessionEvent.SIGN_IN || sessionEvent == UserSession.SessionEvent.SIGN_OUT
    }

    private fun isEmailChangedOrSignOut(sessionEvent: UserSession.SessionEvent): Boolean {
        return sessionEvent == UserSession.SessionEvent.EMAIL_CHANGED || sessionEvent == UserSession.SessionEvent.SIGN_OUT
    }

    /**
     * An error ends the chain it came from, so that chain stops tracking until restart subscribes
     * again.
     */
    private fun reportError(e: Throwable) {
        HtgErrorUtils.logThrowable(e, AppErrorCategory.tracker)
    }

    /**
     * Reads the install id, market, currency, locale and launch count when it sends, not when the
     * triggering event happened.
     */
    private fun trackAppLaunch() {
        tracker.trackUserAttributes()
            .addText(TrackingParam.TEXT_INSTALL_ID, appPersistentState.installId)
            .addText(TrackingParam.TEXT_MARKET, environmentSettings.marketId)
            .addText(TrackingParam.TEXT_CURRENCY, environmentSettings.currency)
            .addText(TrackingParam.TEXT_LOCALE, environmentSettings.countryLocale)
            .addNumber(TrackingParam.NUMBER_LAUNCH_COUNT, appPersistentState.launches)
            .addNumber(TrackingParam.NUMBER_VERSION_CODE, BuildInfo.getVersionCode())
            .build()
    }

    /**
     * The logged-in flag is taken from userSession.isSignedIn() at send time, not from the event that
     * triggered it.
     */
    private fun trackLoggedInState() {
        tracker.trackUserAttributes()
            .addFlag(TrackingParam.FLAG_USER_LOGGED_IN, userSession.isSignedIn())
            .addText(TrackingParam.TEXT_INSTALL_ID, appPersistentState.installId)
            .build()
    }
}
