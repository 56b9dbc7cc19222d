package com.teldevo.ui.screens.interstitial

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.browser.BrowserLink
import app.browser2.OpenBrowserAction
import app.config2.DataLoader
import app.details2.ClickOutTracker
import app.di.UserSession
import app.errors2.ExceptionMapper
import app.errors2.HtgErrorUtils
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.ui4.ContextPresenter
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.LocalizedException
import com.teldevo.shared.common.model.ClickOutInfo
import com.teldevo.shared.common.tracking.TrackingScreen

/**
 * The click-out interstitial: its content shows while the click-out is tracked as a conversion and
 * the partner's page opens in the app's browser screen. A failure shows as the error, whose retry
 * tries again.
 */
@ScreenTracked(TrackingScreen.INTERSTITIAL)
class InterstitialViewModel(
    context: Context,
    tracker: Tracker,
    userRepository: WishListRepository,
    userSession: UserSession,
    private val clickOutInfo: ClickOutInfo,
    featureFlags: DataLoader,
    private val clickOutTracker: ClickOutTracker,
) : ContextPresenter(context, tracker) {

    @JvmField val contentVisible = ObservableBoolean(false)
    @JvmField val error = ObservableField<LocalizedException>()

    private var redirected = false

    /** The route goes out once the screen has subscribed to its routes, i.e. from onStart. */
    override fun onStart() {
        super.onStart()
        if (!redirected) {
            redirected = true
            redirect()
        }
    }

    fun retry() {
        error.set(null)
        redirect()
    }

    private fun redirect() {
        contentVisible.set(true)
        try {
            clickOutTracker.trackConversion(trackingScreen, clickOutInfo)
            navigate(OpenBrowserAction(BrowserLink(clickOutInfo.uri, emptyMap()), trackingScreen))
        } catch (e: RuntimeException) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.details)
            error.set(ExceptionMapper.toLocalizedException(context, e))
        }
    }
}
