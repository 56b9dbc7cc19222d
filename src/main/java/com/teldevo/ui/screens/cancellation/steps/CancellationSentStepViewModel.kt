/*
 * Shown after a cancellation request is sent. Leaving the screen by back or by retry refreshes the
 * orders feed, then finishes the activity once the feed stops refreshing.
 */
package com.teldevo.ui.screens.cancellation.steps

import app.actions.FinishActivityAction
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import navigation.routes.BackRoute
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.booking.orders.FeedRepository
import app.ui4.BaseViewModel
import java.util.concurrent.TimeUnit

@ScreenTracked(TrackingScreen.BOOKING_CANCELLATION_REQUEST_SENT)
class CancellationSentStepViewModel(
    tracker: Tracker,
    private val ordersFeed: FeedRepository,
    val email: String
) : BaseViewModel(tracker) {

    /**
     * Back never pops this step by itself; it always starts the refresh-then-finish sequence.
     */
    override fun onBackPressed(): Boolean {
        observeOrderRefresh()
        return true
    }

    fun onRetryClicked() {
        navigate(BackRoute())
        observeOrderRefresh()
    }

    private fun observeOrderRefresh() {
        // Finish once the orders feed is no longer refreshing, or when no such status arrives within a second
        ordersFeed
            .observeStatus()
            .compose(untilDestroy<Any>())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .filter { it != FeedRepository.LoadState.REFRESHING }
            .timeout(1, TimeUnit.SECONDS)
            .subscribe({
                navigate(FinishActivityAction())
            }, {
                navigate(FinishActivityAction())
            })
        // The refresh starts after subscribing, so the status changes it causes pass through the
        // chain above.
        ordersFeed.refresh()
    }
}
