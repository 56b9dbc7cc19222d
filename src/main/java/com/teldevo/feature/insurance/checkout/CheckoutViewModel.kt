/*
 * Drives the add-on checkout screen. At creation it takes the basket facade cached for the offer
 * and order ids from the saved arguments, collects its state, keeps only items added to the basket
 * and stores them in a state flow restored from saved state. The edit action navigates to payment
 * method selection, while the next action saves the basket and navigates to the returned payment
 * URL. When the view model is cleared it removes the same facade from the cache.
 */
package com.teldevo.feature.insurance.checkout

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.PaymentResultNav
import app.args.PaymentUrlNav
import basket.BasketItems
import app.checkout2.BasketFacadeCache
import app.checkout2.BasketFacadeInstance
import app.checkout2.observeState
import com.teldevo.feature.insurance.InsuranceErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute
import app.screen.BaseEvent
import app.screen.NavViewModel

class CheckoutViewModel internal constructor(
    private val basketFacadeInstanceHolder: BasketFacadeCache,
    private val paymentMethodRouteFactory: PaymentResultNav,
    private val paymentRouteFactory: PaymentUrlNav,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    /**
     * Assigned in observeBasketFacade only when the cache returns a facade; onNextClick reads it
     * without a check.
     */
    private lateinit var basketFacadeInstance: BasketFacadeInstance

    override val trackingState = TrackingScreen.ADDONS_CHECKOUT.remember()
    override val logger = InsuranceErrorCategory.checkout

    private val checkoutArgs = CheckoutFragmentKey.fromSavedStateHandle(savedStateHandle)

    // Backed by the saved state so it survives process death
    private val viewModelStateFlow = MutableStateFlow(State()).restoreStateFlow(
        "addon_checkout_view_model_state",
    )
    val state = viewModelStateFlow.asStateFlow()

    init {
        observeBasketFacade()
    }

    private fun observeBasketFacade() {
        // A missing facade emits a back route and skips collection, leaving the state's
        // basketItems null.
        basketFacadeInstance = basketFacadeInstanceHolder.getBasketFacade(
            offerId = checkoutArgs.offerId,
            orderId = checkoutArgs.orderId,
        ) ?: return emitRoute(BackRoute())

        launch {
            basketFacadeInstance.basketFacade.observeState().collect { basketStateData ->
                if (basketStateData == null) {
                    // return@collect ends only this emission, so collection continues after the
                    // back route is emitted.
                    return@collect emitRoute(BackRoute())
                }

                // copy keeps the other fields, such as the payment details, and filters only the
                // item list: three items of which two are added become two.
                val basketItems = basketStateData.items.copy(
                    items = basketStateData.items.items.filter { it.isAddedToBasket },
                )

                viewModelStateFlow.update { it.withBasketItems(basketItems) }
            }
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        // Events that are not Actions are ignored.
        if (event !is Action) return
        when (event) {
            Action.EditPaymentClick -> onEditPaymentClick()
            Action.NextClick -> onNextClick()
        }
    }

    private fun onEditPaymentClick() {
        emitRoute(
            paymentMethodRouteFactory.create(
                PaymentResultNav.PaymentResultArgs(
                    offerId = checkoutArgs.offerId,
                    orderId = checkoutArgs.orderId,
                ),
            ),
        )
    }

    private fun onNextClick() {
        launchWithLoading {
            val basketFacade = basketFacadeInstance.basketFacade
            // The payment route is emitted only after the basket is saved, because the save returns
            // the payment URL.
            val basketFacadeData = basketFacade.save()
            val route = paymentRouteFactory.create(
                PaymentUrlNav.PaymentUrlArgs(
                    offerId = checkoutArgs.offerId,
                    orderId = checkoutArgs.orderId,
                    paymentUrl = basketFacadeData.paymentUrlString.value,
                ),
            )

            emitRoute(route)
        }
    }

    override fun onCleared() {
        // Uses the same offerId and orderId as the lookup, so the entry fetched in
        // observeBasketFacade is the one released.
        basketFacadeInstanceHolder.removeBasketFacade(
            offerId = checkoutArgs.offerId,
            orderId = checkoutArgs.orderId,
        )

        super.onCleared()
    }

    sealed class Action : BaseEvent() {
        data object NextClick : Action()
        data object EditPaymentClick : Action()
    }

    @Parcelize
    data class State(
        val basketItems: BasketItems? = null,
    ) : Parcelable {
        /**
         * Replaces only basketItems; State is Parcelable so the saved-state-backed flow can store
         * it.
         */
        fun withBasketItems(basketItems: BasketItems) = copy(basketItems = basketItems)
    }
}
