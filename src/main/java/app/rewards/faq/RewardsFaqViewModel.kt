/*
 * View model for the FAQ screen that supplies only screen tracking and a logger to NavViewModel.
 * The tracking object is created once at construction and returned by every read of trackingState.
 */
package app.rewards.faq

import androidx.lifecycle.SavedStateHandle
import app.screen.NavViewModel
import app.screen.ScreenTracking
import com.teldevo.feature.rewards.RewardsErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen

class RewardsFaqViewModel(
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    private val screenTracking = TrackingScreen.REWARDS_FAQ.remember()
    override val trackingState: ScreenTracking
        get() = screenTracking
    override val logger = RewardsErrorCategory.faq
}
