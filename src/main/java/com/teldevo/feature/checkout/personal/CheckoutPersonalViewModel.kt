/*
 * Holds the checkout form shown on the personal details screen and turns user events into checkout
 * changes, tracking calls and navigation routes. On construction it reads the form from an
 * initialized checkout, or emits a back route when there is none, and then follows the checkout's
 * event flow so each newly loaded checkout refreshes the state. Field edits are sent to the
 * checkout in a coroutine, and the screen observes the resulting state through the read-only state
 * flow. Every event handler first records a tracking event where one applies, then emits any
 * route.
 */
package com.teldevo.feature.checkout.personal

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.checkout.CheckoutChange
import app.checkout.build
import app.checkout.CheckoutLoaded
import app.checkout.form.CheckoutForm
import app.checkout.form.CheckoutFormField
import app.checkout3.CheckoutProvider
import app.checkout3.ifInitialized
import app.checkout3.sendAndReport
import checkout.compose.CheckoutTrackingEvents
import com.teldevo.feature.checkout.CheckoutErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.HtgErrorSubCategory
import kotlinx.coroutines.flow.asStateFlow
import app.config2.IntentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.screen.NavViewModel
import app.screen.BaseEvent
import app.screen.ScreenTracking
import navigation.routes.BackRoute
import payment.methods.nav.PaymentMethodsFragmentScreen
import app.tracking.Tracker

class PersonalDetailsFragmentViewModel(
    private val checkoutProvider: CheckoutProvider,
    override var tracker: Tracker,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    // Kept in the SavedStateHandle under the given key
    private val mutableState =
        MutableStateFlow(State()).restoreStateFlow(PERSONAL_DETAILS_VIEW_MODEL_STATE)

    val state: StateFlow<State> = mutableState.asStateFlow()

    override val trackingState: ScreenTracking = TrackingScreen.JM_PERSONAL_DETAILS.remember()

    override val logger: HtgErrorSubCategory = CheckoutErrorCategory.personalDetails

    /**
     * Built on first use, so it captures whatever tracker is assigned at that moment; later
     * reassignments of the mutable tracker do not reach it.
     */
    private val checkoutSession by lazy {
        CheckoutTrackingEvents(
            tracker = tracker,
            checkoutProvider = checkoutProvider,
            trackingScreen = trackingState.trackingScreen
        )
    }

    init {
        initProvider()
    }

    /**
     * Without an initialized checkout the screen cannot show a form, so it leaves at once.
     * Otherwise the state is seeded right away from the current checkout, so it is not empty while
     * waiting for the first event.
     */
    private fun initProvider() =
        checkoutProvider.ifInitialized(
            notInitialized = {
                navigateBack()
            },
            initialized = { checkout ->
                mutableState.update {
                    it.copy(checkoutForm = checkout.getCheckout().form)
                }
                launch {
                    // Each loaded checkout replaces the form in the state.
                    checkout.eventFlow.collect { update ->
                        when (update) {
                            is CheckoutLoaded -> {
                                mutableState.update { state ->
                                    state.copy(checkoutForm = update.checkout.form)
                                }
                            }
                        }
                    }
                }
            }
        )

    override fun trackScreenView() {
        checkoutSession.trackScreenView()
    }

    override fun onEventReceived(event: BaseEvent) {
        when (event) {
            is Event.ChangeValue -> {
                checkoutSession.trackFieldChange(fieldName = event.field.fieldName)
                // The change is sent in a coroutine so event handling returns at once; the state
                // only changes once a later CheckoutLoaded arrives from the flow.
                launch {
                    val checkout = checkoutProvider.requireCheckout()
                    // An empty value clears the field
                    val update = CheckoutChange.build {
                        fieldValue(event.field.fieldName, event.value.ifEmpty { null })
                    }
                    checkout.sendAndReport(update)
                }
            }
            is Event.SubmitForm -> {
                checkoutSession.trackPersonalSubmitClick()
                // The back route is always emitted first. The payment methods route is added only
                // when the form's paymentType value is missing.
                emitRoute(BackRoute())
                val isBookWithoutEmail = state.value.isEmailEmpty()
                if (isBookWithoutEmail) {
                    emitRoute(PaymentMethodsFragmentScreen(fragmentHolderActivityIntentFactory = fragmentHolderActivityIntentFactory))
                }
            }

            is NavViewModel.NavigationEvent.GoBack -> {
                checkoutSession.trackBackToOfferDetails()
            }

            is Event.Dismiss -> {
                emitRoute(BackRoute())
            }
        }
    }

    private fun navigateBack() {
        emitRoute(BackRoute())
    }

    /**
     * A null form, a null paymentType, a null value and "" all give true, so only a non-empty
     * value counts as present.
     */
    private fun State.isEmailEmpty(): Boolean =
        checkoutForm?.paymentType?.value.isNullOrEmpty()

    sealed class Event : BaseEvent() {

        data class ChangeValue(val field: CheckoutFormField, val value: String) : Event()
        object SubmitForm : Event()
        object Dismiss : Event()
    }

    /**
     * Parcelable so the whole form can be written to the saved state and read back after the
     * process is recreated.
     */
    @Parcelize
    data class State(val checkoutForm: CheckoutForm? = null) : Parcelable

    companion object {
        private const val PERSONAL_DETAILS_VIEW_MODEL_STATE = "personal_details_view_model_state"
    }
}
