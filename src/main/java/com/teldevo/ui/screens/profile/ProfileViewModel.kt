/*
 * Drives the profile screen. Email and display name are observable fields, and a State built from
 * session status, remote config flags and rewards streams is published through state and its
 * deduplicated view distinctState. onCreate subscribes to session events and to the rewards
 * manager's streams, and each update copies the current State with only the changed fields. Click
 * handlers send tracking events, then navigate through injected route factories, show a sign-up
 * dialog, log out, or swap a fragment into the container. Because updates copy the current value,
 * state must already hold a State, which its initializer provides.
 */
package com.teldevo.ui.screens.profile

import app.di.UserSession
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldevo.R
import base.BaseViewModel
import build.BuildFlags
import com.teldevo.shared.common.tracking.TrackingScreen
import config.RemoteConfigKeys
import content.ContentFragments
import environment.EnvironmentSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.parcelize.Parcelize
import livedata.distinctUntilChanged
import navigation.HostLoginRoute
import rating.RateUsRoute
import remoteconfig.RemoteConfig
import remoteconfig.isEnabled
import rewards.RewardsStateManager
import routes.AdminSettingsRouteFactory
import app.args.UriArgs as CustomTabRouteFactory
import app.args.HelpRouteFactory
import app.args.VouchersNavigation as VouchersRouteFactory
import rx.toObservable
import signup.SignUpDialog
import tracking.TrackingScreenAnnotation
import tracking.ViewModelDependencies

@TrackingScreenAnnotation(TrackingScreen.PROFILE)
class ProfileViewModel(
    tracker: ViewModelDependencies,
    private val fragment: Fragment,
    private val userSession: UserSession,
    private val environmentSettings: EnvironmentSettings,
    private val remoteConfig: RemoteConfig,
    private val openCustomTabRouteFactory: CustomTabRouteFactory,
    private val openVouchersRouteFactory: VouchersRouteFactory,
    private val rewardsStateManager: RewardsStateManager,
    private val openHelpRouteFactory: HelpRouteFactory,
    private val openAdminSettingsRouteFactory: AdminSettingsRouteFactory
) : BaseViewModel(fragment.requireContext(), tracker, false) {

    /**
     * Read once at construction and refreshed only on an EMAIL_CHANGED event.
     */
    val email = ObservableField(userSession.getEmail())
    val displayName = ObservableField(userSession.getDisplayName())

    /**
     * Rewards need both sign-in and the Rewards flag, and host login needs both host login flags.
     * The rewards badge starts hidden with a count of 0 until the rewards streams emit.
     */
    private val state: MutableLiveData<ProfileViewModel.State> = MutableLiveData(
        ProfileViewModel.State(
            isRewardsEnabled = userSession.status === UserSession.Status.SIGNED_IN
                    && remoteConfig.isEnabled(RemoteConfigKeys.Rewards),
            isSignedIn = userSession.status === UserSession.Status.SIGNED_IN,
            isHostLoginEnabled = remoteConfig.isEnabled(RemoteConfigKeys.HostLogin) && remoteConfig.isEnabled(
                RemoteConfigKeys.HostLoginEnabled
            ),
            isRewardsNotificationVisible = false,
            activeRewardsCount = 0
        )
    )

    /**
     * State is a data class, so a copy with identical fields compares equal to the previous value.
     */
    val distinctState: LiveData<State> = state.distinctUntilChanged()

    /**
     * Only email change, sign-in and sign-out alter the screen; every other event is ignored.
     */
    private fun handleSessionEvent(event: UserSession.Event) {
        when (event) {
            UserSession.Event.EMAIL_CHANGED -> {
                email.set(userSession.getEmail())
                displayName.set(userSession.getDisplayName())
                // An email change is treated as a signed-in session, so the rewards flag is
                // recomputed.
                updateState(state, true)
            }

            UserSession.Event.SIGN_IN -> {
                updateState(state, true)
            }

            UserSession.Event.SIGN_OUT -> {
                updateState(state, false)
            }

            else -> Unit
        }
    }

    fun onSignUpClick(view: View) {
        tracker.event()
            .param("go_to", "sign_up")
            .send()
        val dialog = SignUpDialog.create()
        dialog.show(fragment.getChildFragmentManager(), null)
    }

    fun hasCustomerSupport(): Boolean {
        // TextUtils.isEmpty is true for null and for an empty string, so either one yields false.
        return !TextUtils.isEmpty(environmentSettings.getCustomerSupport())
    }

    fun hasLegalUrl(): Boolean {
        return !TextUtils.isEmpty(environmentSettings.getLegalUrl())
    }

    fun hasListPropertyUrl(): Boolean {
        // Needs both the ListYourProperty flag and a non-empty URL.
        return remoteConfig.isEnabled(RemoteConfigKeys.ListYourProperty)
                && !TextUtils.isEmpty(environmentSettings.getListPropertyUrl())
    }

    /**
     * Re-reads the Rewards flag and combines it with isSignedIn, leaving the host login flag and
     * the rewards badge fields untouched. For example, after sign-out both flags become false
     * whatever the config says. If data holds null, null is set again.
     */
    fun updateState(data: MutableLiveData<State>, isSignedIn: Boolean) {
        val current = data.getValue()
        data.setValue(
            current?.copy(
                isRewardsEnabled = remoteConfig.isEnabled(RemoteConfigKeys.Rewards)
                        && isSignedIn, isSignedIn = isSignedIn
            )
        )
    }

    /**
     * Reads the RewardsEnabled key on each access, a separate key from the Rewards key behind
     * State.isRewardsEnabled.
     */
    val isRewardsEnabled: Boolean
        get() = remoteConfig.isEnabled(RemoteConfigKeys.RewardsEnabled)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each stream passes through lifecycleTransformer and then observeOn(mainThread), because
        // LiveData.setValue must be called on the main thread; session errors go to ErrorLogger.
        userSession.events()
            .compose(lifecycleTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event: UserSession.Event ->
                    handleSessionEvent(event)
                },
                ErrorLogger
            )

        // Each emitted count replaces only activeRewardsCount in a copy of the current State; the
        // next stream does the same for isRewardsNotificationVisible.
        rewardsStateManager.activeRewardsCount()
            .toObservable()
            .compose(lifecycleTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { activeRewardsCount: Int ->
                state.setValue(
                    state.getValue()
                        ?.copy(activeRewardsCount = activeRewardsCount)
                )
            }

        rewardsStateManager.isRewardsNotificationVisible
            .toObservable()
            .compose(lifecycleTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isRewardsNotificationVisible: Boolean ->
                state.setValue(
                    state.getValue()
                        ?.copy(isRewardsNotificationVisible = isRewardsNotificationVisible)
                )
            }
    }

    /**
     * Checks only HostLogin, whereas State.isHostLoginEnabled also needs HostLoginEnabled.
     */
    val isHostLoginVisible: Boolean
        get() = remoteConfig.isEnabled(RemoteConfigKeys.HostLogin)

    fun onRewardsClick(view: View) {
        // In other build types the click does nothing.
        if (BuildFlags.isDevelopment() || BuildFlags.isInternal()) {
            navigate(openAdminSettingsRouteFactory.create(Unit))
        }
    }

    fun onFeedbackClick() {
        tracker.event().param("feedback", "click_send_feedback").send()

        navigate(openHelpRouteFactory.create(HelpRouteFactory.Source.PROFILE))
    }

    /**
     * Opens the legal URL through the custom tab route, tagged with the LEGAL tracking screen.
     */
    fun onLegalClick(view: View) {
        navigate(
            openCustomTabRouteFactory.create(
                CustomTabRouteFactory.Params(
                    environmentSettings.getLegalUrl(),
                    TrackingScreen.LEGAL
                )
            )
        )
    }

    fun onListPropertyClick(view: View) {
        navigate(
            openCustomTabRouteFactory.create(
                CustomTabRouteFactory.Params(
                    environmentSettings.getListPropertyUrl(),
                    TrackingScreen.LIST_YOUR_PROPERTY
                )
            )
        )
    }

    fun onLogoutClick(view: View) {
        tracker.event()
            .param("sign_up", "logout")
            .send()
        userSession.logout()
    }

    fun onHostLoginClick() {
        tracker.event().param("profile", "host_login").send()
        // The host login URL comes from remote config under HostLoginUrl and is parsed into a Uri
        // for the route.
        navigate(
            HostLoginRoute(
                Uri.parse(
                    remoteConfig
                        .get<String?>(RemoteConfigKeys.HostLoginUrl)
                )
            )
        )
    }

    fun onRateUsClick(view: View) {
        tracker.event().param("rate", "click_rate_us").send()

        navigate(RateUsRoute())
    }

    fun onVouchersClick() {
        navigate(openVouchersRouteFactory.create(Unit))
    }

    fun onFragmentClick(view: View) {
        // If fragmentManager is null, the safe calls skip the whole transaction. Otherwise
        // ContentFragments replaces the container, and the step goes on the back stack so Back
        // returns to the previous content.
        fragment.fragmentManager
            ?.beginTransaction()
            ?.replace(R.id.fragment_container, ContentFragments.create())
            ?.addToBackStack(null)
            ?.commit()
    }

    @Parcelize
    data class State(
        val isRewardsEnabled: Boolean,
        val isSignedIn: Boolean,
        val isHostLoginEnabled: Boolean,
        val isRewardsNotificationVisible: Boolean,
        val activeRewardsCount: Int
    ) : Parcelable
}
