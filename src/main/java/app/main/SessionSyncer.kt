/*
 * Keeps token registration and per-user state aligned with session and environment changes.
 * startSync starts two long-lived collectors in the caller's scope and one immediate token update.
 * Both collectors hand work to launchTokenUpdate, which waits for settings to load, then sends the
 * first token to tracking and, behind a feature flag, to a web service.
 */
package app.main

import app.booking.orders.FeedRepository
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.coroutines.IoCoroutineDispatcher
import app.debugutil.FeatureFlag
import app.di.UserSession
import app.errors2.HtgErrorUtils
import app.format.EnvironmentSettings
import app.logging.AppLogger
import offerprice.PriceFlowProvider
import app.search2.SearchFetcher
import app.tracking2.AppInitializer
import com.teldevo.MainApplication
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * After changes, ensure that dependent services are in sync...
 * - when user logs out, reset certain components
 * - when the user session or the environment settings change (except language-only updates), resend the Firebase token
 * - upon startup for any reason
 */
class SessionSyncer(
    private val wishList: WishListRepository,
    private val userSession: UserSession,
    private val environmentSettings: EnvironmentSettings,
    private val trackingProvidersInteractor: AppInitializer,
    private val remoteConfig: DataLoader,
    private val appInfoWebService: SearchFetcher,
    private val ordersFeed: FeedRepository,
    private val ioCoroutineDispatcher: IoCoroutineDispatcher,
    private val firebaseTokenProvider: PriceFlowProvider
) {

    /**
     * Only the job of the initial token update is returned; the two observer coroutines are
     * children of scope and end only when it is cancelled or a flow fails.
     */
    fun startSync(scope: CoroutineScope): Job {
        scope.launch {
            // The first emission is dropped, and the startup update comes from the final
            // launchTokenUpdate instead. Every later event, sign-out or not, starts a token update
            // before the filter runs.
            userSession.observeChanges()
                .asFlow()
                .drop(1)
                .onEach { launchTokenUpdate(scope) }
                .filter { sessionEvent -> sessionEvent == UserSession.SessionEvent.SIGN_OUT }
                .catch { ex -> HtgErrorUtils.logThrowable(ex, category = AppErrorCategory.core) }
                .collect {
                    wishList.reset()
                    ordersFeed.refresh()
                }
        }

        // Any settings update except a language change starts a new token update; catch logs an
        // error and ends this collector.
        scope.launch {
            environmentSettings.observeUpdates()
                .asFlow()
                .filter { evt -> evt != EnvironmentSettings.SettingsUpdateType.LANGUAGE_UPDATED }
                .catch { ex -> HtgErrorUtils.logThrowable(ex, category = AppErrorCategory.core) }
                .collect { launchTokenUpdate(scope) }
        }

        // Each call launches an independent job, so overlapping updates run side by side without
        // cancelling each other.
        return launchTokenUpdate(scope)
    }

    private fun launchTokenUpdate(scope: CoroutineScope): Job {
        return scope.launch {
            // take(1) ensures each update waits for at most one LOADED state and then runs once.
            environmentSettings.observeLoadState()
                .asFlow()
                .filter { evt -> evt == EnvironmentSettings.SettingsLoadState.LOADED }
                .take(1)
                .flatMapMerge {
                    // retry up to 5 times, one second apart
                    firebaseTokenProvider.tokenFlow
                        .retry(5L) {
                            // The predicate always retries, so tokenFlow gets up to 6 attempts in
                            // total: the first try plus 5 retries. This adds up to about 5 seconds
                            // of delay, and only exceptions from tokenFlow itself are retried.
                            delay(1000L)
                            true
                        }
                        .take(1)
                }
                .onEach { token ->
                    val context = MainApplication.requireInstance().applicationContext
                    trackingProvidersInteractor.login(context, token)
                }
                .map { token ->
                    val useAppTokenEndpoint = remoteConfig.isConfigEnabled(FeatureFlag.SendAppToken)
                    // When the flag is off, the token is only passed to the tracking login.
                    if (useAppTokenEndpoint) {
                        appInfoWebService.fetchData(token)
                    }
                }
                .catch { ex ->
                    if (ex.message?.contains("TOO_MANY_REGISTRATIONS") != true) {
                        // Errors whose message contains the registration-limit text are swallowed
                        // silently. All other errors are logged, and in every case the flow
                        // completes without the success log.
                        HtgErrorUtils.logThrowable(
                            RuntimeException("Get error updating Firebase token.", ex),
                            category = AppErrorCategory.core
                        )
                    }
                }
                .flowOn(ioCoroutineDispatcher.dispatcher)
                .collect { AppLogger.i("Firebase token was updated successfully") }
        }
    }
}
