/*
 * Drives the voucher banner of a front-door screen by writing into a shared
 * MutableStateFlow<State2>, always through update with a copy of komootBannerState. start must run
 * first: when the feature flag is on, it initialises the voucher facade and then collects voucher
 * states and auth-token changes in coroutineScope, keeping visibility, sign-in status and the
 * voucher URL current. refresh, openSignInSheet, dismissError and checkAssignedVoucher are the
 * user-driven actions. Navigation leaves through onRouteCallback, with routes built by the two
 * injected factories.
 */
package app.banner

import app.args.TitleNav
import app.args.UriArgs
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.di.EnvironmentProvider
import app.environment2.EnvironmentDiff
import app.environment2.EnvironmentChangedEvent
import app.environment2.hasAuthToken
import app.session.VoucherProvider
import app.session.VoucherState
import com.teldevo.ui.screens.frontdoor.FrontDoorViewModel.State2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FrontDoorPresenter(
    private val state: MutableStateFlow<State2>,
    private val externalVoucherFacadeHandler: AssignedVoucherRepository,
    private val environmentProvider: EnvironmentProvider,
    private val coroutineScope: CoroutineScope,
    private val customTabRouteFactory: UriArgs,
    private val signInBottomSheetDialogRouteFactory: TitleNav,
    private val remoteConfig: DataLoader,
    private val onRouteCallback: (Any) -> Unit,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun start() {
        // With the flag off nothing is collected, so the banner fields keep whatever values the
        // state flow started with.
        if (remoteConfig.isConfigEnabled(FeatureFlag.KomootVoucher).not()) return
        coroutineScope.launch {
            // initFacade is awaited before either collector is attached, so voucher states are
            // observed only once the facade has been set up for the KOMOOT provider.
            externalVoucherFacadeHandler.initFacade(VoucherProvider.KOMOOT)

            externalVoucherFacadeHandler
                .observeVoucherState()
                .onEach { voucherState ->
                    when (voucherState) {
                        is VoucherState.Data -> {
                            // The auth flag is read from the current environment each time a Data
                            // value arrives; token changes between voucher updates are picked up
                            // by the second collector below.
                            val isAuthenticated =
                                environmentProvider.requireEnvironment().state.hasAuthToken()
                            state.update {
                                it.copy(
                                    komootBannerState = it.komootBannerState.copy(
                                        isVisible = voucherState.eligible,
                                        isUserAuthenticated = isAuthenticated,
                                        komootUrl = voucherState.voucherUrl?.value,
                                    )
                                )
                            }
                        }

                        // None only hides the banner, leaving the auth flag, voucher URL and
                        // expiration message as they were.
                        VoucherState.None -> state.update {
                            it.copy(
                                komootBannerState = it.komootBannerState.copy(isVisible = false)
                            )
                        }
                    }
                }
                .launchIn(coroutineScope)

            // Keep the authentication flag in sync with auth token changes
            environmentProvider
                .environmentFlow
                .flatMapLatest { it.stateFlow }
                .filterIsInstance(EnvironmentChangedEvent::class)
                .filter {
                    // flatMapLatest switches to the newest environment's state stream, and only
                    // change events whose diff lists AUTH_TOKEN pass, so other environment changes
                    // never touch the banner state.
                    it.diff.changedFields.contains(EnvironmentDiff.ChangedField.AUTH_TOKEN)
                }
                .onEach { update ->
                    val isAuthenticated = update.diff.newEnvironment.hasAuthToken()
                    state.update {
                        it.copy(
                            komootBannerState = it.komootBannerState.copy(isUserAuthenticated = isAuthenticated)
                        )
                    }
                }
                .launchIn(coroutineScope)
        }
    }

    suspend fun refresh() {
        externalVoucherFacadeHandler.refreshFacade()
    }

    fun openSignInSheet() {
        onRouteCallback(signInBottomSheetDialogRouteFactory.create(TitleNav.TitleArgs()))
    }

    fun dismissError() {
        state.update {
            it.copy(
                komootBannerState = it.komootBannerState.copy(showKomootExpirationMessage = false)
            )
        }
    }

    suspend fun checkAssignedVoucher() {
        val assignedVoucher = externalVoucherFacadeHandler.fetchAssignedVoucher()
        // The custom tab opens only when the voucher is marked assigned and a URL is present; in
        // every other case the expiration message is shown, and dismissError clears it again.
        if (assignedVoucher.isVoucherAssigned && assignedVoucher.voucherUrl != null) {
            onRouteCallback(customTabRouteFactory.create(UriArgs.Args(uriString = assignedVoucher.voucherUrl)))
        } else {
            state.update {
                it.copy(
                    komootBannerState = it.komootBannerState.copy(showKomootExpirationMessage = true)
                )
            }
        }
    }
}
