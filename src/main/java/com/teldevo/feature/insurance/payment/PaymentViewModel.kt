/*
 * Runs the payment screen. It looks up the basket facade for the route's offer and order, then
 * copies the basket's total price and chosen options into a state flow that starts with the
 * payment URL. A missing facade or a null basket state emits a back route instead. On
 * PaymentSuccess it reloads the basket, tracks the purchased add-on and routes to order details
 * for the same offer and order.
 */
package com.teldevo.feature.insurance.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.basket.BasketState
import app.checkout2.BasketFacadeCache
import app.checkout2.BasketFacadeInstance
import app.checkout2.observeState
import basket.BasketItemOption
import com.teldevo.feature.insurance.InsuranceErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.asStateFlow
import app.insurance.tracking.InsuranceTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.args.OrderIdNav
import navigation.routes.BackRoute
import app.pricing.LabeledPrice
import app.screen.BaseEvent
import app.screen.NavViewModel

class PaymentViewModel internal constructor(
    private val basketFacadeInstanceHolder: BasketFacadeCache,
    private val successRouteFactory: OrderIdNav,
    savedStateHandle: SavedStateHandle
) : NavViewModel(savedStateHandle) {

    /**
     * Left unset when the facade lookup returns null, yet submitPayment and trackAddonPayment read
     * it.
     */
    private lateinit var basketFacadeInstance: BasketFacadeInstance

    override val trackingState = TrackingScreen.ADDONS_PAYMENT_DETAILS.remember()
    override val logger = InsuranceErrorCategory.payment

    private val args = PaymentRoute.createArgs(savedStateHandle)

    /**
     * Only the URL is known at first; price and options arrive with the first basket emission.
     */
    private val viewModelStateFlow =
        MutableStateFlow(State(url = args.paymentUrl))
            .restoreStateFlow("addon_payment_view_model_state")
    val viewModelState = viewModelStateFlow.asStateFlow()

    init {
        observeBasket()
    }

    override fun onEventReceived(event: BaseEvent) {
        // Events that are not PaymentAction are ignored here.
        if (event !is PaymentAction) return
        when (event) {
            PaymentAction.PaymentSuccess -> submitPayment()
        }
    }

    // process collected basket state
    private fun observeBasket() {
        val basketFacadeInstance = basketFacadeInstanceHolder.getBasketFacade(
            offerId = args.offerId, orderId = args.orderId
        )

        // No facade means no basket to observe, so the screen is left and no collection starts.
        if (basketFacadeInstance == null) {
            emitRoute(BackRoute())
            return
        } else {
            this.basketFacadeInstance = basketFacadeInstance
        }

        launch {
            this@PaymentViewModel.basketFacadeInstance.basketFacade.observeState().collect { basketState ->
                if (basketState == null) {
                    emitRoute(BackRoute())
                    return@collect
                }

                val totalPrice = basketState.items.totalPrice
                // Only items added to the basket count, each with its first option, so an added
                // item with no options makes first() throw. For example, one added item with
                // options [A, B] and one not added gives [A].
                val selectedOptions = basketState.items.items.filter { it.isAddedToBasket }.map {
                    it.options.first()
                }

                // copy keeps the URL and replaces only the basket-derived fields.
                viewModelStateFlow.update { state ->
                    state.copy(
                        totalPrice = totalPrice,
                        selectedOptions = selectedOptions
                    )
                }
            }
        }
    }

    private fun submitPayment() {
        // Tracking and navigation to order details run only after the paid basket is reloaded
        // without throwing.
        launchWithLoading {
            basketFacadeInstance.basketFacade.load()

            trackAddonPayment()
            emitRoute(
                successRouteFactory.create(
                    OrderIdNav.OrderDetailsArgs(
                        offerId = args.offerId,
                        orderId = args.orderId
                    )
                )
            )
        }
    }

    private fun trackAddonPayment() {
        // Nothing is tracked unless the basket holds data.
        val basket = basketFacadeInstance.basketFacade.basket as? BasketState.BasketStateData ?: return

        // Only the first purchased item is tracked.
        val addon = basket.items.items.firstOrNull { it.purchased } ?: return

        InsuranceTracker(
            tracker = tracker,
            trackingScreen = trackingState.trackingScreen,
            location = basketFacadeInstance.location,
            basketItem = addon
        ).trackPaymentSuccess()
    }

    companion object {}

    sealed class PaymentAction : BaseEvent() {
        data object PaymentSuccess : PaymentAction()
    }

    data class State(
        val url: String, // paymentUrl
        val totalPrice: LabeledPrice? = null,
        val selectedOptions: List<BasketItemOption> = emptyList()
    ) : Parcelable {

        /**
         * Written as URL, price, option count, then each option; createFromParcel reads in this
         * same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeParcelable(totalPrice, flags)
            parcel.writeInt(selectedOptions.size)
            for (option in selectedOptions) {
                parcel.writeParcelable(option, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = StateCreator()
        }

        class StateCreator : Parcelable.Creator<State> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) =
                State(
                    url = parcel.readString()!!,
                    totalPrice = parcel.readParcelable(State::class.java.classLoader),
                    selectedOptions = List(parcel.readInt()) {
                        // The count written before the options sizes the list, and each element is
                        // read back in turn.
                        parcel.readParcelable<BasketItemOption>(State::class.java.classLoader)
                    } as List<BasketItemOption>
                )

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

}
