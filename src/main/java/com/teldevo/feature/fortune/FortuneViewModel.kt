/*
 * Runs a fortune-wheel screen where the user spins for a voucher and then either goes back or
 * opens the vouchers list. The view model creates a DataSource from the provider and collects its
 * state stream, copying loaded voucher data into a parcelable State held by savedParcelable. It
 * then starts a fetch. UI events arrive in onEventReceived, which tracks taps, asks the data
 * source to pick a voucher, maps failures to an ErrorState, and emits navigation routes.
 */
package com.teldevo.feature.fortune

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.context.toBroadcastFlow
import app.data.DataSource
import app.data.FortuneState
import app.data.FortuneSuccess
import app.data.VoucherState
import app.errors2.HtgErrorSubCategory
import app.errors2.logThrowable
import app.load.Voucher
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.shared.common.tracking.TrackingScreen
import fortune.FortuneSessionProvider
import fortune.FortuneTracker
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute
import app.args.VouchersNavigation

class FortuneViewModel(
    private val openVouchersRouteFactory: VouchersNavigation,
    private val fortuneTrackingHelper: FortuneTracker,
    fortuneFacadeProvider: FortuneSessionProvider,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    /**
     * The initial State has no vouchers and no pick, with the picked voucher hidden, no error and
     * the screen open.
     */
    private val _state by savedParcelable(State(emptyList(), null))
    val state = _state.toBroadcastFlow()

    private val fortuneFacade: DataSource = fortuneFacadeProvider.createRepository()

    init {
        launch {
            fortuneFacade.state.collect { outcome ->
                if (outcome is FortuneSuccess) {
                    val config = outcome.voucherState
                    if (config is VoucherState.Loaded) {
                        // The copy replaces only the voucher fields, so the error,
                        // showPickedVoucher and isOpen values set by events are kept.
                        _state.update {
                            it.copy(
                                availableVouchers = config.availableVouchers,
                                pickedVoucher = config.pickedVoucher,
                            )
                        }
                    }
                }
            }
        }

        launch { fortuneFacade.fetchData() }
    }

    override val logger: HtgErrorSubCategory = FortuneError.fortune

    override val trackingState: ScreenTracking = TrackingScreen.FORTUNE.remember()

    override fun onEventReceived(event: BaseEvent) {
        // Events that are not FortuneEvent are ignored.
        if (event !is FortuneEvent) {
            return
        }
        when (event) {
            FortuneEvent.SpinClicked -> {
                // Taps are ignored while voucher data is still loading (Idle), so no tracking or refresh
                // happens then.
                if (fortuneFacade.voucherState !is VoucherState.Idle) {
                    fortuneTrackingHelper.trackTap(trackingState, "wheel")
                    launch {
                        // This starts as null, so a successful pick clears an error left over from
                        // an earlier spin.
                        var error: ErrorState? = null

                        try {
                            fortuneFacade.pickVoucher()
                        } catch (e: ModelError) {
                            // The ALREADY_PICKED subcategory maps to AlreadyCompleted, and any
                            // other ModelError maps to Other. Exceptions that are not ModelError
                            // are not caught here.
                            error = if (e.subcategory == FortuneState.ALREADY_PICKED)
                                ErrorState.AlreadyCompleted
                            else
                                ErrorState.Other

                            logThrowable(e, FortuneError.fortune)
                        }

                        _state.update { it.copy(error = error) }
                    }
                }
            }

            FortuneEvent.VoucherPresented -> {
                // Without a picked voucher this event does nothing, so showPickedVoucher can only
                // become true after a Loaded state has delivered a pick.
                if (_state.value.pickedVoucher != null) {
                    _state.update { it.copy(showPickedVoucher = true) }
                }
            }

            FortuneEvent.SearchHomesClicked -> {
                fortuneTrackingHelper.trackTap(trackingState, "search_homes")
                emitRoute(BackRoute())
            }

            FortuneEvent.ViewRewardsClicked -> {
                fortuneTrackingHelper.trackTap(trackingState, "view_rewards")
                // Back is emitted before the vouchers route, so the two routes go out in that
                // order.
                emitRoute(BackRoute())
                emitRoute(openVouchersRouteFactory.create(Unit))
            }

            is FortuneEvent.OnImpression -> {
                fortuneTrackingHelper.trackImpression(
                    trackingState,
                    event.impression.value
                )
            }

            FortuneEvent.DismissRequest -> {
                // No code shown here sets isOpen back to true.
                _state.update { it.copy(isOpen = false) }
            }
        }
    }

    sealed class FortuneEvent : BaseEvent() {
        data object ViewRewardsClicked : FortuneEvent()

        data object SpinClicked : FortuneEvent()

        data object SearchHomesClicked : FortuneEvent()

        data object VoucherPresented : FortuneEvent()

        data object DismissRequest : FortuneEvent()

        data class OnImpression(val impression: Impression) : FortuneEvent()
    }

    /**
     * The value string, not the enum name, is what trackImpression receives.
     */
    enum class Impression(val value: String) {
        ALREADY_PLAYED("already_played"),
        ERROR("error"),
        WHEEL("wheel"),
        PRIZE("prize")
    }

    @Parcelize
    data class State(
        val availableVouchers: List<Voucher>,
        val pickedVoucher: Voucher?,
        val showPickedVoucher: Boolean = false,
        val error: ErrorState? = null,
        val isOpen: Boolean = true
    ) : Parcelable

    @Parcelize
    sealed class ErrorState : Parcelable {
        @Parcelize
        data object AlreadyCompleted : ErrorState()

        @Parcelize
        data object Other : ErrorState()
    }
}
