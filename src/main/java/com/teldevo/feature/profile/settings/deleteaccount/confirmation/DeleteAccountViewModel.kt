/*
 * Handles the confirmation step of account deletion. A DeleteClicked event records a tap and, when
 * no load is in progress, hands work to the network state source. That work runs either a local
 * sign-out alone or the forget-user API call followed by sign-out. Both paths end by emitting a
 * ResultScreenKey route that carries a single success flag, from which the result screen takes its
 * texts and tracking. Tracking calls go through the inherited tracker against the remembered
 * screen state.
 */
package com.teldevo.feature.profile.settings.deleteaccount.confirmation

import androidx.lifecycle.SavedStateHandle
import user.api.UserForgetApi
import com.teldevo.feature.profile.ProfileErrorCategory
import com.teldevo.feature.profile.settings.deleteaccount.result.ResultScreenKey
import com.teldevo.shared.common.tracking.TrackingScreen
import app.config2.DataLoader
import app.config2.IntentFactory
import app.config2.isConfigEnabled
import app.errors2.HtgErrorSubCategory
import app.errors2.logThrowable
import app.debugutil.FeatureFlag
import fragmentviewmodel.NetworkStateSource
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.TrackedViewModel
import app.di.UserSession

internal class DeleteAccountViewModel(
    private val networkStateListener: NetworkStateSource,
    private val accountDeletionApi: UserForgetApi,
    private val userSession: UserSession,
    private val remoteConfig: DataLoader,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val trackingState = TrackingScreen.ACCOUNT_DELETION_ARE_YOU_SURE.remember()

    override val logger: HtgErrorSubCategory =
        ProfileErrorCategory.deletionConfirmation

    override fun onEventReceived(event: BaseEvent) {
        // Events of any other type return early, so the when below only has to cover the sealed
        // DeleteAccountEvent subtypes.
        if (event !is DeleteAccountEvent)
            return

        when (event) {
            DeleteAccountEvent.DeleteClicked -> onDeleteRequested()
        }
    }

    /**
     * This is the sign-out-only path: an exception from signOut becomes a failed result instead of
     * escaping the launched work.
     */
    private fun deleteAccount() {
        try {
            userSession.signOut()
            navigateToResult(true)
        } catch (e: Exception) {
            navigateToResult(false)
        }
    }

    private fun onDeleteRequested() {
        // The tap is tracked before the loading check, so repeated taps during a pending request
        // are still recorded but start no second deletion.
        tracker.beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel("account_deletion_are_you_sure", "tap", "next")
            .send()

        if (loadingLiveData.value) {
            return
        }

        networkStateListener.doOnActive {
            launchWithLoading {
                // With the flag on, the account is only signed out locally without calling the deletion API
                if (remoteConfig.isConfigEnabled(FeatureFlag.FakeAccountDeletion)) {
                    deleteAccount()
                } else {
                    forgetAccount()
                }
            }
        }
    }

    /**
     * Order matters here: signOut runs only after forgetUser returns, so a failing API call leaves
     * the session signed in. An exception from any step in the try block, tracking included, is
     * logged and leads to a failed result.
     */
    private suspend fun forgetAccount() {
        try {
            accountDeletionApi.forgetUser()
            tracker.beginScreen(trackingState.trackingScreen)
                .withCategoryActionLabel("account_deletion_submit", "show", "deleted")
                .send()

            userSession.signOut()

            tracker.beginScreen(trackingState.trackingScreen)
                .withCategoryActionLabel("sign_up", "logout")
                .send()

            navigateToResult(true)
        } catch (e: Exception) {
            logThrowable(e, ProfileErrorCategory.deletionConfirmation)
            tracker.beginScreen(trackingState.trackingScreen)
                .withCategoryActionLabel("account_deletion_submit", "show", "failed")
                .send()

            navigateToResult(false)
        }
    }

    private fun navigateToResult(isSuccessful: Boolean) {
        emitRoute(
            ResultScreenKey(
                ResultScreenKey.Args(isSuccessful),
                fragmentHolderActivityIntentFactory,
            ),
        )
    }

    sealed class DeleteAccountEvent : BaseEvent() {
        data object DeleteClicked : DeleteAccountEvent()
    }
}
