package com.teldevo.feature.checkout.personal

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.checkout.CheckoutChange
import app.checkout.build
import checkout.FormUpdated
import app.checkout.form.CheckoutForm
import app.checkout.form.CheckoutFormField
import app.checkout3.CheckoutProvider
import app.checkout3.ifInitialized
import app.checkout3.sendAndReport
import checkout.compose.CheckoutTrackingEvents
import com.teldevo.feature.checkout.CheckoutErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.HtgErrorSubCategory
import flows.readOnly
import app.config2.IntentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import mvi.AbstractMviViewModel
import app.screen.BaseEvent
import app.screen.ScreenTracking
import mvi.createScreenTracking
import navigation.routes.BackRoute
import payment.methods.nav.PaymentMethodsFragmentScreen
import app.tracking.Tracker

class PersonalDetailsFragmentViewModel(
    private val checkoutProvider: CheckoutProvider,
    override var tracker: Tracker,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    savedStateHandle: SavedStateHandle,
) : AbstractMviViewModel(savedStateHandle) {

    // Kept in the SavedStateHandle under the given key
    private val mutableState =
        persistedState(MutableStateFlow(State()), PERSONAL_DETAILS_VIEW_MODEL_STATE)

    val state: StateFlow<State> = mutableState.readOnly()

    override val screenTracking: ScreenTracking = createScreenTracking(TrackingScreen.JM_PERSONAL_DETAILS)

    override val logger: HtgErrorSubCategory = CheckoutErrorCategory.personalDetails()

    /**
     * Lazy, so the tracker is read at first use; a tracker reassigned later is not seen by this
     * instance.
     */
    private val checkoutSession by lazy {
        CheckoutTrackingEvents(
            tracker = tracker,
            checkoutProvider = checkoutProvider,
            trackingScreen = screenTracking.trackingScreen
        )
    }

    /**
     * Declared after mutableState, so the state already exists when the provider callbacks update
     * it.
     */
    init {
        initProvider()
    }

    private fun initProvider() =
        checkoutProvider.ifInitialized(
            onError = {
                navigateBack()
            },
            onInitialized = {
                mutableState.update {
                    // Seeds the form from the provider's current checkout, replacing any restored
                    // form, before later FormUpdated values arrive.
                    it.copy(checkoutForm = current.checkoutForm)
                }
                launch {
                    // Only FormUpdated changes state; other updates are ignored.
                    updates.collect { update ->
                        when (update) {
                            is FormUpdated -> {
                                mutableState.update { state ->
                                    state.copy(checkoutForm = update.data.checkoutForm)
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
                // Tracked before the change is sent, whether or not sending succeeds.
                checkoutSession.trackFieldChange(fieldName = event.field.fieldName)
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
                // Leaves with BackRoute always; the payment-methods route follows only when the
                // form's paymentType value is missing or empty.
                emitRoute(BackRoute())
                val isBookWithoutEmail = state.value.isEmailEmpty()
                if (isBookWithoutEmail) {
                    emitRoute(PaymentMethodsFragmentScreen(intentFactory = fragmentHolderActivityIntentFactory))
                }
            }

            is AbstractMviViewModel.CommonEvent.GoBack -> {
                // Only tracked; this handler emits no route.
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
     * True when the form, its paymentType or that value is null, or the value is empty.
     */
    private fun State.isEmailEmpty(): Boolean =
        checkoutForm?.paymentType?.value.isNullOrEmpty()

    sealed class Event : BaseEvent() {

        data class ChangeValue(val field: CheckoutFormField, val value: String) : Event()
        object SubmitForm : Event()
        object Dismiss : Event()
    }

    /**
     * Parcelable so the state survives process death through the SavedStateHandle.
     */
    @Parcelize
    data class State(val checkoutForm: CheckoutForm? = null) : Parcelable

    companion object {
        private const val PERSONAL_DETAILS_VIEW_MODEL_STATE = "personal_details_view_model_state"
    }
}
