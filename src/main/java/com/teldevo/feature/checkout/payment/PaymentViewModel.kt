/*
 * Drives the checkout payment screen. It builds its State from the launch arguments, restores it
 * under a saved-state key, and merges checkout data into it through paymentStateInteractor. On
 * creation it checks the checkout provider: if checkout is not initialized it navigates back;
 * otherwise it applies the current checkout, then each CheckoutLoaded from the event flow. UI
 * events go through onEventReceived, which toggles the close dialog, opens custom tabs, records
 * tracking and emits routes. Back navigation and the Close event both go through onCloseRequested,
 * so both respect the close-confirmation rule.
 */
package com.teldevo.feature.checkout.payment

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.checkout.CheckoutApi
import app.checkout.CheckoutLoaded
import app.checkout3.CheckoutProvider
import app.checkout3.ifInitialized
import checkout.compose.CheckoutTrackingEvents
import com.teldevo.feature.checkout.CheckoutErrorCategory
import com.teldevo.feature.checkout.payment.PaymentFragmentLauncher
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.HtgErrorSubCategory
import app.errors2.logThrowable
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute
import app.args.ClickNavigation
import app.args.UriArgs
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import app.tracking.Tracker

class PaymentViewModel internal constructor(
    private val checkoutProvider: CheckoutProvider,
    override var tracker: Tracker,
    private val openCustomTabRouteFactory: UriArgs,
    private val openLorroRixRouteFactory: ClickNavigation,
    private val paymentStateInteractor: CheckoutStateMapper,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    private val args = PaymentFragmentLauncher.fromSavedState(savedStateHandle)

    /**
     * The value built from args is only the starting point handed to restoreStateFlow, which uses
     * the key below; State is Parcelable so it can be kept this way.
     */
    private val stateFlow =
        MutableStateFlow(paymentStateInteractor.createInitialState(args)).restoreStateFlow(
        "payment_view_model_state",
    )

    val uiState = stateFlow.asStateFlow()

    override val trackingState: ScreenTracking = TrackingScreen.JM_PAYMENT.remember()

    override val logger: HtgErrorSubCategory = CheckoutErrorCategory.payment

    // created on first use
    private val checkoutHelper by lazy {
        CheckoutTrackingEvents(tracker, checkoutProvider, trackingState.trackingScreen)
    }

    /**
     * Init blocks run after the property initializers above them, so stateFlow and args already
     * exist when either callback runs.
     */
    init {
        checkoutProvider.ifInitialized(
            notInitialized = ::onCheckoutNotInitialized,
            initialized = ::onStateInitialized
        )
    }

    private fun onCheckoutNotInitialized() {
        emitRoute(BackRoute())
    }

    private fun onStateInitialized(checkoutApi: CheckoutApi) {
        // Apply checkout changes locally to the viewmodel's state
        stateFlow.update {
            paymentStateInteractor.updateState(
                currentState = it,
                checkout = checkoutApi.getCheckout()
            )
        }

        // The first update gives the screen the current checkout at once; this collector then
        // handles later changes.
        launch {
            // Apply checkout changes to viewmodel's state as they're updated
            checkoutApi.eventFlow.collect { state ->
                when (state) {
                    is CheckoutLoaded -> {
                        // Only CheckoutLoaded carries a checkout to merge. Any other event matches
                        // no branch and leaves the state unchanged.
                        stateFlow.update {
                            paymentStateInteractor.updateState(
                                currentState = it,
                                checkout = state.checkout
                            )
                        }
                    }
                }
            }
        }
    }

    override fun trackScreenView() {
        checkoutHelper.trackScreenView()
    }

    /**
     * When the provider booking is already complete, leaving needs confirmation. For example, with
     * isProviderBookingComplete true, Close or GoBack only sets isCloseDialogVisible and emits no
     * route. With it false, the close is tracked and the screen pops at once.
     */
    private fun onCloseRequested() {
        if (args.isProviderBookingComplete) {
            stateFlow.update {
                it.copy(isCloseDialogVisible = true)
            }
        } else {
            checkoutHelper.trackPaymentClose()
            emitRoute(BackRoute())
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        if (event is PaymentEvent) {
            when (event) {
                is PaymentEvent.CloseDialogContinueClick, PaymentEvent.CloseDialogDismiss -> {
                    stateFlow.update {
                        it.copy(isCloseDialogVisible = false)
                    }
                }

                is PaymentEvent.BookingCompletedEvent -> {
                    // Tracking comes first. The screen then pops itself, and the next route opens
                    // with the new orderId and the clickId from the launch args.
                    checkoutHelper.trackPaymentCompleted()
                    emitRoute(BackRoute())
                    emitRoute(
                        openLorroRixRouteFactory.create(
                            ClickNavigation.ClickArgs(
                                orderId = event.orderId,
                                clickId = args.clickId
                            )
                        )
                    )
                }

                is PaymentEvent.CreateWindowsEvent -> {
                    // The url comes straight from the event and is not checked here.
                    emitRoute(
                        openCustomTabRouteFactory.create(
                            UriArgs.Args(
                                uriString = event.url
                            )
                        )
                    )
                }

                is PaymentEvent.Close -> onCloseRequested()
                is PaymentEvent.CloseDialogPayLaterClick -> {
                    checkoutHelper.trackPaymentClose()
                    emitRoute(BackRoute())
                }

                is PaymentEvent.BookingFailedEvent -> {
                    checkoutHelper.trackPaymentFailure(event.errorId)
                    // The exception is created only to be logged, never thrown. For an errorId of
                    // "E42" the message ends "ErrorId - E42".
                    IllegalStateException(PAYMENT_EXCEPTION_MESSAGE + event.errorId)
                        .logThrowable(CheckoutErrorCategory.payment)
                    emitRoute(BackRoute())
                }
            }
        }
    }

    /**
     * Only GoBack is intercepted, so it follows the same confirmation rule as Close; every other
     * navigation event goes to the base class.
     */
    override fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            NavigationEvent.GoBack -> onCloseRequested()
            else -> super.handleNavigationEvent(event)
        }
    }

    sealed class PaymentEvent : BaseEvent() {
        data object CloseDialogDismiss : PaymentEvent()
        data object CloseDialogContinueClick : PaymentEvent()
        data class CreateWindowsEvent(val url: String) : PaymentEvent()
        data class BookingFailedEvent(val errorId: String) : PaymentEvent()
        data class BookingCompletedEvent(val orderId: String) : PaymentEvent()
        data object Close : PaymentEvent()
        data object CloseDialogPayLaterClick : PaymentEvent()
    }

    /**
     * Every string defaults to empty and userAgent to null, so a fresh State is valid before any
     * checkout data is merged.
     */
    @Parcelize
    data class State(
        val datesGuestsLabel: String = "",
        val priceLabel: String = "",
        val url: String = "",
        val userAgent: String? = null,
        val baseUrl: String = "",
        val isCloseDialogVisible: Boolean = false,
    ) : Parcelable

    companion object {
        private const val PAYMENT_EXCEPTION_MESSAGE = "Payment was unsuccessful. ErrorId - "
    }
}
