/*
 * Backs the redeem success screen. It reports the screen under the REWARDS_REDEEM_SUCCESS tracking
 * screen and logs errors under the rewards success category.
 */
package app.rewards.success

import androidx.lifecycle.SavedStateHandle
import app.errors2.HtgErrorSubCategory
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import com.teldevo.feature.rewards.RewardsErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import navigation.routes.BackRoute

/**
 * The redeem success screen holds no state; its only action closes it.
 */
class RewardsSuccessViewModel(
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val trackingState: ScreenTracking = TrackingScreen.REWARDS_REDEEM_SUCCESS.remember()

    override val logger: HtgErrorSubCategory = RewardsErrorCategory.success

    override fun onEventReceived(event: BaseEvent) {
        // Any BaseEvent that is not one of this screen's own events is ignored.
        if (event !is Event) return
        when (event) {
            // Done emits a BackRoute, which leaves the screen.
            Event.Done -> emitRoute(BackRoute())
        }
    }

    sealed class Event : BaseEvent() {
        data object Done : Event()
    }
}
