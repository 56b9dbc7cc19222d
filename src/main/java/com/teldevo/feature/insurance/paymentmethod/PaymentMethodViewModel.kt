/*
 * Holds the payment option list for one basket and forwards the user's pick to it. On creation it
 * looks up the basket facade by the offer and order ids from the route arguments, then mirrors the
 * facade's payment details into State, which is backed by saved state. A missing facade or a null
 * basket sends the screen back. A selection that differs from the current one is shown at once,
 * written to the basket under a loading indicator, and then the screen closes; picking the current
 * option again only closes the screen.
 */
package com.teldevo.feature.insurance.paymentmethod

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.checkout2.BasketFacadeCache
import app.checkout2.BasketFacadeInstance
import app.checkout2.observeState
import app.context.toBroadcastFlow
import app.errors2.HtgErrorSubCategory
import app.payment.PaymentOption
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import com.teldevo.feature.insurance.InsuranceErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute

class PaymentMethodViewModel internal constructor(
    private val basketFacadeInstanceHolder: BasketFacadeCache,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    /**
     * Assigned in loadBasket only when the lookup returns a facade; selectPaymentMethod reads it,
     * so it relies on that assignment having happened.
     */
    private lateinit var basketFacadeInstance: BasketFacadeInstance

    override val trackingState: ScreenTracking = TrackingScreen.ADDONS_PAYMENT_SELECTION.remember()
    override val logger: HtgErrorSubCategory = InsuranceErrorCategory.paymentMethod

    private val args = PaymentMethodIntentFactory.fromSavedStateHandle(savedStateHandle)

    // Backed by the saved state so the selection survives process death
    private val _state = MutableStateFlow(State()).restoreStateFlow(STATE_KEY)
    val state = _state.toBroadcastFlow()

    init {
        loadBasket()
    }

    override fun onEventReceived(event: BaseEvent) {
        // Only this class's own Event types are handled; anything else returns here without
        // effect.
        if (event !is Event) return
        when (event) {
            is Event.PaymentMethodSelect -> selectPaymentMethod(event.paymentMethodId)
        }
    }

    private fun loadBasket() {
        val facade = basketFacadeInstanceHolder.getBasketFacade(args.offerId, args.orderId)
        if (facade == null) {
            emitRoute(BackRoute())
        } else {
            basketFacadeInstance = facade
            launch {
                // Each emitted basket replaces both the options and the selection, so the active
                // option that the basket reports overrides a selection made locally.
                basketFacadeInstance.basketFacade.observeState().collect { basketInfo ->
                    if (basketInfo == null) {
                        emitRoute(BackRoute())
                    } else {
                        val paymentDetails = basketInfo.items.paymentDetails
                        // Missing payment details give an empty option list and a null selection.
                        val paymentOptions = paymentDetails?.options.orEmpty()
                        val activeOptionValue = paymentDetails?.activeOptionValue
                        _state.update {
                            it.copy(
                                paymentOptions = paymentOptions,
                                selectedPaymentMethodId = activeOptionValue,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun selectPaymentMethod(paymentMethodId: String) {
        val currentSelectedPaymentMethodId = state.value.selectedPaymentMethodId
        // For example, if the current id is "a", selecting "a" only closes the screen, while
        // selecting "b" updates the state and calls the basket before closing.
        if (currentSelectedPaymentMethodId != paymentMethodId) {
            // The selection shows before the basket call, and the screen closes only after
            // changePaymentType returns.
            _state.update { it.copy(selectedPaymentMethodId = paymentMethodId) }
            launchWithLoading {
                basketFacadeInstance.basketFacade.changePaymentType(paymentMethodId)
                emitRoute(BackRoute())
            }
        } else {
            emitRoute(BackRoute())
        }
    }

    companion object {
        private const val STATE_KEY = "addon_payment_method_view_model_state"
    }

    @Parcelize
    data class State(
        val paymentOptions: List<PaymentOption> = emptyList(),
        val selectedPaymentMethodId: String? = null,
    ) : Parcelable

    sealed class Event : BaseEvent() {
        data class PaymentMethodSelect(val paymentMethodId: String) : Event()
    }
}
