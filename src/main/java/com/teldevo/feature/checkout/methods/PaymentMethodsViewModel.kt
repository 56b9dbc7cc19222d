/*
 * Shows the payment options of the current checkout's form as a saved `State` and sends the user's
 * payment field edits back to that checkout. At construction, `ifInitialized` gets two callbacks.
 * One leaves with a `BackRoute`. The other builds `State` from the current checkout and rebuilds
 * it from each `CheckoutLoaded` event that follows. `ChangeValue` events send a single field
 * change. `GoBack` and `Next` start a performance trace, record tracking and emit a result route
 * carrying whether the form is complete.
 */
package com.teldevo.feature.checkout.methods

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.checkout.Checkout
import app.checkout.CheckoutApi
import app.checkout.CheckoutBuilder
import app.checkout.CheckoutLoaded
import app.checkout3.CheckoutProvider
import app.checkout3.ifInitialized
import app.checkout3.sendAndReport
import kotlinx.coroutines.flow.asStateFlow
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.tracking.Tracker
import checkout.compose.CheckoutTrackingEvents
import navigation.routes.BackRoute
import payment.methods.nav.ResultKey
import com.teldevo.feature.checkout.CheckoutErrorCategory
import app.checkout.form.CheckoutFormField
import app.checkout.form.CheckoutFormFieldPaymentOption
import app.checkout.form.FormFieldName
import app.checkout.form.PaymentGroup
import app.checkout.form.getActiveOption
import app.checkout.form.isComplete
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class PaymentMethodsViewModel(
    private val checkoutProvider: CheckoutProvider,
    override var tracker: Tracker,
    private val performanceTracker: PerformanceTracker,
    savedStateHandle: SavedStateHandle
) : NavViewModel(savedStateHandle) {

    /**
     * Starts from the default `State`, with no field, no options and a disabled button, and is
     * passed through `restoreStateFlow` under `STATE_KEY`, which is why `State` and
     * `PaymentOption` are `Parcelable`.
     */
    private val stateFlow =
        MutableStateFlow(State()).restoreStateFlow(STATE_KEY)
    /**
     * Callers get this read-only view through `getState`, so only this class changes the state.
     */
    private val state = stateFlow.asStateFlow()

    private val screenTracker = TrackingScreen.JM_PAYMENT_SELECTION.remember()

    private val errorCategory = CheckoutErrorCategory.paymentMethods

    /**
     * Built on first use, so it captures the `tracker` value at that moment; a later reassignment
     * of the `tracker` var does not reach it.
     */
    private val interactor by lazy { createInteractor() }

    init {
        // Property initializers run in declaration order before `init`, so `stateFlow` already
        // exists if `onCheckoutChanged` runs from here.
        checkoutProvider.ifInitialized(::onCheckoutNotInitialized, ::onCheckoutChanged)
    }

    override val trackingState get() = screenTracker

    override fun trackScreenView() {
        interactor.trackScreenView()
    }

    override val logger get() = errorCategory

    fun getState(): StateFlow<State> = state

    override fun onEventReceived(event: BaseEvent) {
        when (event) {
            is Event.ChangeValue -> launch {
                interactor.trackFieldInput(event.fieldName, event.value)
                val updatedCheckout = checkoutProvider.requireCheckout()
                // The change carries one field with `chained = false`; the screen state is not
                // touched here and changes only through `onCheckoutChanged`.
                val checkoutChange = CheckoutBuilder().apply {
                    fieldValue(
                        name = event.fieldName,
                        value = event.value.ifEmpty { null },
                        chained = false
                    )
                }.build()
                updatedCheckout.sendAndReport(checkoutChange)
            }
            is NavViewModel.NavigationEvent.GoBack -> {
                // Both ways of leaving start the same performance trace; the checkout screen stops it
                // once the reloaded checkout arrives.
                performanceTracker.startTrace(PerformanceEvent2.PAYMENT_METHOD_SET)
                interactor.trackBackToPersonalDetails()
                // The completion flag is read from the checkout at the moment of leaving, using
                // the same `isComplete(true)` check that enables the button.
                emitRoute(
                    PaymentMethodsDestination(
                        ResultKey.CHECKOUT,
                        PaymentMethodsDestination.Arguments(checkoutProvider.requireCheckout().getCheckout().form.isComplete(true))
                    )
                )
            }
            is Event.Next -> {
                performanceTracker.startTrace(PerformanceEvent2.PAYMENT_METHOD_SET)
                interactor.trackSubmitButtonClick()
                emitRoute(
                    PaymentMethodsDestination(
                        ResultKey.CHECKOUT,
                        PaymentMethodsDestination.Arguments(checkoutProvider.requireCheckout().getCheckout().form.isComplete(true))
                    )
                )
                // Unlike `GoBack`, `Next` emits two routes in order: first the result destination,
                // then a plain `BackRoute`.
                emitRoute(BackRoute())
            }
        }
    }

    private fun onCheckoutNotInitialized() {
        emitRoute(BackRoute())
    }

    private fun onCheckoutChanged(checkoutApi: CheckoutApi) {
        // Builds the state at once from the checkout as it is now, before any event arrives.
        stateFlow.update {
            buildState(checkoutApi.getCheckout())
        }
        launch {
            // Only `CheckoutLoaded` events rebuild the state; any other event type is ignored.
            checkoutApi.eventFlow.collect { state ->
                when (state) {
                    is CheckoutLoaded -> stateFlow.update {
                        buildState(state.checkout)
                    }
                }
            }
        }
    }

    private fun createInteractor(): CheckoutTrackingEvents =
        CheckoutTrackingEvents(tracker, checkoutProvider, screenTracker.trackingScreen)

    private fun buildState(checkout: Checkout): State {
        // When the form has no payment field, the options list below is empty and the state holds
        // no options.
        val paymentField = checkout.form.paymentType

        val options = checkout.form.paymentType
            ?.options
            ?.map { it as CheckoutFormFieldPaymentOption }
            .orEmpty()

        val paymentOptions = ArrayList<PaymentOption>()
        for (option in options) {
            // Options are matched by value, so only the option whose value equals the active one
            // can show its extra fields and legal text.
            val isActive = option.value == paymentField?.getActiveOption()?.value
            // A group is attached only to its first option, so its header is shown once.
            val paymentGroup = option.group?.takeIf { group ->
                paymentOptions.none {
                    // Groups are matched by name. For options A(g1), B(g1) and C(g2), the groups
                    // become g1, null and g2.
                    it.group?.name == group.name
                }
            }
            // For an active option with no fields and legal text "  ", both flags are false, since
            // blank legal text counts as missing.
            paymentOptions.add(
                PaymentOption(
                    option = option,
                    group = paymentGroup,
                    extraFields = option.fields,
                    isExtraFieldsVisible = isActive && option.fields.isNotEmpty(),
                    isLegalInfoVisible = isActive && !option.legal.isNullOrBlank()
                )
            )
        }

        // The button depends on the whole form's completeness, not only on a payment option being
        // chosen.
        return State(
            paymentField = paymentField,
            paymentOptions = paymentOptions,
            isButtonEnabled = checkout.form.isComplete(true)
        )
    }

    /**
     * `ChangeValue` keeps the raw text; the conversion of an empty string to null happens when it
     * is sent.
     */
    sealed class Event : BaseEvent() {
        data class ChangeValue(val fieldName: FormFieldName, val value: String) : Event()
        data object Next : Event()
    }

    @Parcelize
    data class State(
        val paymentField: CheckoutFormField? = null,
        val paymentOptions: List<PaymentOption> = listOf(),
        val isButtonEnabled: Boolean = false
    ) : Parcelable

    /**
     * `group` is non-null only on the first option of each group, so a view can draw the group
     * header once.
     */
    @Parcelize
    data class PaymentOption(
        val option: CheckoutFormFieldPaymentOption,
        val group: PaymentGroup?,
        val extraFields: List<CheckoutFormField>,
        val isExtraFieldsVisible: Boolean,
        val isLegalInfoVisible: Boolean,
    ) : Parcelable

    companion object {
        /**
         * The key under which the state is passed to `restoreStateFlow`; changing it detaches the
         * state saved under the old key.
         */
        private const val STATE_KEY = "payments_methods_view_model_state"
    }
}
