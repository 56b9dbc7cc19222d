/*
 * Presents the bookings screen and switches its tracking identity between signed-in and signed-out
 * states. signedIn starts from the session, the init subscription keeps it current, and the
 * tracking overrides and click handlers read it each time they run.
 */
package com.teldevo.ui.screens.orders

import app.actions.OpenUriAction
import android.net.Uri
import androidx.databinding.ObservableBoolean
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import app.config2.DataLoader
import app.di.UserSession
import app.errors2.HtgErrorUtils
import app.debugutil.FeatureFlag
import io.reactivex.android.schedulers.AndroidSchedulers
import tabs.BaseScreenPresenter
import app.tracking.ScreenTracked
import app.tracking.Tracker

@ScreenTracked(TrackingScreen.BOOKING_USER)
class OrdersViewModel(
    tracker: Tracker,
    private val navigationFlow: OrdersNavigator,
    userSession: UserSession,
    private val remoteConfig: DataLoader,
) : BaseScreenPresenter(tracker) {

    /**
     * Declared before init, so it already exists when the subscription starts, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    val signedIn = ObservableBoolean(userSession.isSignedIn)

    override fun getTrackingScreen(): TrackingScreen {
        return if (signedIn.get()) {
            super.getTrackingScreen()
        } else {
            TrackingScreen.BOOKING_SIGN_IN
        }
    }

    override fun trackScreen(screen: TrackingScreen) {
        // While signed out, the base screen is tracked in addition to the given one
        if (!signedIn.get()) {
            // Uses the base screen rather than the overridden one, so the extra event never names
            // BOOKING_SIGN_IN.
            super.trackScreen(super.getTrackingScreen())
        }
        super.trackScreen(screen)
    }

    init {
        // skip(1) drops the first emission, because signedIn was already set from the session at
        // construction.
        userSession.observeChanges()
            .skip(1)
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                signedIn.set(userSession.isSignedIn)
            }, { e ->
                HtgErrorUtils.logThrowableWithDefaults(e, AppErrorCategory.orders)
            })
    }

    fun onSignInClick() {
        getTracker().trackClick(getTrackingScreen())
            .withCategoryActionLabel("booking_sign_in", "sign_in")
            .send()
        navigationFlow.showInfoSheet()
    }

    fun onHostLoginClick() {
        val hostLoginUrl = remoteConfig.load(FeatureFlag.HostLoginUrl)
        // The URI is opened before the click is tracked, and the loaded flag value must be a
        // String for this cast.
        navigate(OpenUriAction(Uri.parse(hostLoginUrl as String)))
        getTracker().trackClick(getTrackingScreen())
            .withCategoryActionLabel("booking_sign_in", "host_login")
            .send()
    }

    fun onTabSelected(previousPosition: Int, position: Int) {
        // Position 0 counts as the upcoming tab. Every other position, e.g. 1, is reported as
        // set_previous_tab_active.
        if (position == 0) {
            getTracker().trackClick(getTrackingScreen())
                .withCategoryActionLabel("booking_user", "set_upcoming_tab_active")
                .send()
        } else {
            getTracker().trackClick(getTrackingScreen())
                .withCategoryActionLabel("booking_user", "set_previous_tab_active")
                .send()
        }
    }
}
