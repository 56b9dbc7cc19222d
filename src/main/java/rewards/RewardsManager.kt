package rewards

import Mf.x
import Qf.b
import com.teldevo.feature.rewards.RewardsErrorCategory
import com.teldevo.sdk.model.error.ModelError
import app.config2.DataLoader
import config.isConfigEnabled
import coroutine.AppCoroutineScope
import app.di.EnvironmentProvider
import app.di.UserSession
import di.UserSession.SessionEvent
import environment.EnvHandle
import errors.logThrowable
import app.debugutil.FeatureFlag
import flowutil.asReadOnly
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.reward.RedeemService
import app.reward.RewardListUpdate
import app.reward.RewardRepositoryFactory
import app.reward.RewardsState
import app.reward.RewardsUser
import reward.referralItems

class RewardsManager(
    private val environmentProvider: EnvironmentProvider,
    private val userSession: UserSession,
    private val scope: AppCoroutineScope,
    private val remoteConfig: DataLoader,
    private val rewardsFacadeFactory: RewardsFacadeFactory
) {
    // region Facade
    private var facade: RedeemService? = null
    /**
     * Replay of one gives new collectors the current facade at once; dropping the oldest value
     * means tryEmit never fails and only the newest facade is kept.
     */
    private val facadeEvents = MutableSharedFlow<RedeemService?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Provides [Flow] of [RewardListUpdate]s from the current facade.
     */
    private val facadeFlow = observeFacade()
        .transformLatest {
            // transformLatest cancels the previous facade's updates when a new one arrives; a null
            // facade yields a single None update.
            val updates = (it?.getUpdates()
                ?: flowOf(RewardListUpdate(RewardsState.None)))
            emitAll(updates)
        }
        .filterIsInstance<RewardListUpdate>()
    /**
     * Provides [Flow] of [RewardsState] changes merged with the latest [RedeemService] state,
     * so the current state is emitted on collection.
     */
    private val facadeState = merge(
        facadeFlow.map { it.getState() },
        observeFacade().map { it?.getCurrentState() ?: RewardsState.None }
    )
    // endregion

    init {
        // combine re-emits on either input, so an environment change replays the latest session
        // event against the new environment.
        userSession.observeChanges()
            .b()
            .x()
            .combine(environmentProvider.getEnvironmentFlow()) { event, env -> event to env }
            .onEach { (sessionEvent, env) ->
                when (sessionEvent) {
                    SessionEvent.EMAIL_CHANGED -> {
                        // If current user changed, update the facade correspondingly
                        refreshFacade(
                            userSession.getId()!!, env.getEnvHandle()
                        )
                    }
                    SessionEvent.SIGN_IN ->
                        if (userSession.isLoggedIn())  {
                            // If logged in, set facade for current user
                            refreshFacade(
                                userSession.getId()!!, env.getEnvHandle()
                            )
                        }
                    SessionEvent.SIGN_OUT -> {
                        // If logged out, remove current facade for next user
                        setFacade(null)
                    }
                }
            }
            .launchIn(scope)
    }

    private fun refreshFacade(userId: String, envHandle: EnvHandle) {
        // If enabled, create facade for refreshed environment or user and save it
        if (remoteConfig.isConfigEnabled(FeatureFlag.Rewards)) {
            setFacade(RewardRepositoryFactory(RewardsUser(userId), envHandle).create())
            // Saving runs later and reads the cached facade then, so it saves whichever facade is
            // current at that moment.
            scope.launch {
                getCachedRedeemService()?.saveFacade()
            }
        }
    }

    /**
     * Saves current [RedeemService] state, logging SDK errors.
     */
    private suspend fun RedeemService.saveFacade() {
        try {
            save()
        } catch (error: ModelError) {
            error.logThrowable(RewardsErrorCategory.sdk)
        }
    }

    private fun setFacade(facade: RedeemService?) {
        // The field is set before emitting, so collectors reading getCachedRedeemService see the
        // new facade.
        this.facade = facade
        facadeEvents.tryEmit(facade)
    }

    fun getRedeemService(): RedeemService? {
        // If cleared, create a new one for the current user and environment
        if (facade == null) {
            // The factory may return null; then null is stored, emitted and returned.
            setFacade(rewardsFacadeFactory.createFacade())
        }
        return facade
    }

    fun getCachedRedeemService(): RedeemService? {
        return facade
    }

    fun observeFacade(): SharedFlow<RedeemService?> {
        return facadeEvents.asReadOnly()
    }

    fun getRewardsState(): Flow<RewardsState> {
        return facadeState
    }

    suspend fun hasAvailableRewards(): Boolean {
        // Returns false when there is no facade or no referral item has entries.
        facade?.load("")
        return facade
            ?.getCurrentState()
            ?.let { referralItems(it) }
            ?.any { it.getEntries().isNotEmpty() }
            ?: false
    }

    fun requireFacade(): RedeemService {
        // Throws IllegalStateException when no facade is set; unlike getRedeemService, it never
        // creates one.
        return checkNotNull(facade) { "Rewards Facade not initialized!" }
    }
}
