package rewards

import app.coroutine.HtgCoroutineScope
import app.di.UserSession
import app.reward.RewardsState
import app.reward.readyForRedemption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import presentation.base.StateHolder

class RewardsViewModel(
    private val rewardsFacadeHandler: RewardsManager,
    private val userSession: UserSession,
    scope: HtgCoroutineScope,
) : StateHolder {

    private val userState = MutableStateFlow(userSession.getVouchersFingerprint())

    init {
        // Re-reading getVouchersFingerprint() on every facade update makes titleChanged compare
        // against the session's current value.
        rewardsFacadeHandler.facadeUpdates.onEach {
            userState.value = userSession.getVouchersFingerprint()
        }.launchIn(scope)
    }

    /**
     * Eagerly started, so it reads false until both flows emit; true only when the joined codes
     * are non-blank and differ from the last getVouchersFingerprint() value.
     */
    private val titleChanged: StateFlow<Boolean> = combine(
        rewardsFacadeHandler.getRewardsState().map { state -> joinTitles(state) },
        userState,
    ) { lastUserState, currentUserState ->
        lastUserState.isNotBlank() && lastUserState != currentUserState
    }.stateIn(scope, SharingStarted.Eagerly, false)
    private val rewardCount: StateFlow<Int> = rewardsFacadeHandler.getRewardsState().map {
        it.readyForRedemption.size
    }.stateIn(scope, SharingStarted.Eagerly, 0)

    override val errors: StateFlow<Boolean>
        get() = titleChanged

    override val results: StateFlow<Int>
        get() = rewardCount

    override fun reset() {
        // With no cached facade this writes an empty string through setVouchersFingerprint.
        val cachedState = rewardsFacadeHandler.getCachedRedeemService()?.getState()?.let { joinTitles(it) }.orEmpty()
        userSession.setVouchersFingerprint(cachedState)
        userState.value = userSession.getVouchersFingerprint()
    }

    private fun joinTitles(state: RewardsState): String {
        // Duplicate codes appear once here, while rewardCount counts every ready entry.
        return state.readyForRedemption.map { it.voucher.code }.distinct().joinToString()
    }
}
