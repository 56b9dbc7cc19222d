/*
 * Holds the current RedeemService and republishes it as the session and environment change.
 * Sign-in and email-change events build a new facade when the Rewards flag is on, and sign-out
 * clears it. Every change goes through setFacade, which updates the field and emits into
 * facadeEvents, so the state flows switch to the new facade. getRedeemService builds a facade from
 * RewardsFacadeFactory when none is set, while getCachedRedeemService and requireFacade only read
 * the field.
 */
package rewards

import com.teldevo.feature.rewards.RewardsErrorCategory
import com.teldevo.sdk.model.error.ModelError
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.coroutine.HtgCoroutineScope
import app.di.EnvironmentProvider
import app.di.UserSession
import app.di.UserSession.SessionEvent
import app.environment2.SessionEnvironmentProvider
import app.errors2.logThrowable
import app.debugutil.FeatureFlag
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import app.reward.RedeemService
import app.reward.RewardListUpdate
import app.reward.RewardRepositoryFactory
import app.reward.RewardsState
import app.reward.RewardsUser
import app.reward.referralItems

class RewardsManager(
    private val environmentProvider: EnvironmentProvider,
    private val userSession: UserSession,
    private val scope: HtgCoroutineScope,
    private val remoteConfig: DataLoader,
    private val rewardsFacadeFactory: RewardsFacadeFactory
) {
    // region Facade
    private var facade: RedeemService? = null
    /**
     * One replayed slot with DROP_OLDEST means tryEmit never suspends or fails, and each new
     * collector first gets the latest facade, null included.
     */
    private val facadeEvents = MutableSharedFlow<RedeemService?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Every facade that is set, null (cleared) facades left out.
     */
    val facadeUpdates: Flow<RedeemService> = facadeEvents.filterNotNull()
    /**
     * Provides [Flow] of [RewardListUpdate]s from the current facade.
     */
    private val facadeFlow = observeFacade()
        .transformLatest {
            // A null facade gives a single None update; transformLatest cancels the previous
            // facade's event stream as soon as another facade arrives.
            val updates = (it?.observeEvents()
                ?: flowOf(RewardListUpdate(RewardsState.None)))
            emitAll(updates)
        }
        .filterIsInstance<RewardListUpdate>()
    /**
     * Provides [Flow] of [RewardsState] changes merged with the latest [RedeemService] state,
     * so the current state is emitted on collection.
     */
    private val facadeState = merge(
        facadeFlow.map { it.state },
        observeFacade().map { it?.getState() ?: RewardsState.None }
    )
    // endregion

    init {
        // combine waits until both session and environment have emitted, then reruns the handler
        // with the latest pair whenever either changes, so a new environment repeats the last
        // session event against it.
        userSession.observeChanges()
            .asFlow()
            .filterNotNull()
            .combine(environmentProvider.environmentFlow) { event, env -> event to env }
            .onEach { (sessionEvent, env) ->
                when (sessionEvent) {
                    SessionEvent.EMAIL_CHANGED -> {
                        // If current user changed, update the facade correspondingly
                        refreshFacade(
                            userSession.getId()!!, env.envHandle
                        )
                    }
                    SessionEvent.SIGN_IN ->
                        if (userSession.isLoggedIn())  {
                            // If logged in, set facade for current user
                            refreshFacade(
                                userSession.getId()!!, env.envHandle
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

    private fun refreshFacade(userId: String, envHandle: SessionEnvironmentProvider) {
        // If enabled, create facade for refreshed environment or user and save it
        if (remoteConfig.isConfigEnabled(FeatureFlag.Rewards)) {
            setFacade(RewardRepositoryFactory(RewardsUser(userId), envHandle).create())
            scope.launch {
                // The field is read when the coroutine runs, so this refreshes whatever facade is
                // current then, which may differ from the one just set.
                getCachedRedeemService()?.refreshLoggingErrors()
            }
        }
    }

    /**
     * Refreshes the current [RedeemService] state, logging SDK errors.
     */
    private suspend fun RedeemService.refreshLoggingErrors() {
        try {
            refresh()
        } catch (error: ModelError) {
            // Only ModelError is logged and swallowed; other exceptions escape the launched
            // coroutine.
            error.logThrowable(RewardsErrorCategory.sdk)
        }
    }

    private fun setFacade(facade: RedeemService?) {
        this.facade = facade
        facadeEvents.tryEmit(facade)
    }

    fun getRedeemService(): RedeemService? {
        // If cleared, create a new one for the current user and environment
        if (facade == null) {
            // If the factory returns null because no environment or user id exists, the field
            // stays null and the next call tries again.
            setFacade(rewardsFacadeFactory.createFacade())
        }
        return facade
    }

    fun getCachedRedeemService(): RedeemService? {
        return facade
    }

    fun observeFacade(): SharedFlow<RedeemService?> {
        return facadeEvents.asSharedFlow()
    }

    fun getRewardsState(): Flow<RewardsState> {
        return facadeState
    }

    suspend fun hasAvailableRewards(): Boolean {
        // Unlike refreshLoggingErrors, errors from refresh propagate to the caller here; a null
        // facade skips straight to false.
        facade?.refresh()
        // Example: two referral items with zero and three orders give true; no referral items or
        // no facade gives false.
        return facade
            ?.getState()
            ?.let { it.referralItems }
            ?.any { it.orders.isNotEmpty() }
            ?: false
    }

    fun requireFacade(): RedeemService {
        return checkNotNull(facade) { "Rewards Facade not initialized!" }
    }
}
