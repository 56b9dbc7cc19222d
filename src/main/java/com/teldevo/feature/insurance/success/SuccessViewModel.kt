/*
 * Drives the add-on success screen. On creation it looks up the cached basket facade for the offer
 * and order in the route arguments, then observes its basket state. From each state it copies the
 * purchased item's option price and title, plus the guest email, into a saved state flow. The
 * fragment collects that flow. A missing facade or a null basket emits one back route, while done
 * and close both emit three.
 */
package com.teldevo.feature.insurance.success

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.basket.BasketState
import app.checkout2.BasketFacadeCache
import app.checkout2.BasketFacadeInstance
import app.checkout2.observeState
import app.context.toBroadcastFlow
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.TrackedViewModel
import com.teldevo.feature.insurance.InsuranceErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute

class SuccessViewModel internal constructor(
    private val basketFacadeInstanceHolder: BasketFacadeCache,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val trackingState = TrackingScreen.ADDONS_CONFIRMATION.remember()

    override val logger = InsuranceErrorCategory.success

    /**
     * This reads the route arguments at construction, so the route must have stored
     * OrderDetailsArgs.
     */
    private val args = SuccessFragmentHolder.fromSavedStateHandle(savedStateHandle)

    /**
     * The state starts with all fields null and is restored under this key. It must be Parcelable
     * for that.
     */
    private val mutableState = MutableStateFlow(State()).restoreStateFlow(
        "addon_payment_method_view_model_state"
    )

    val state = mutableState.toBroadcastFlow()

    init {
        // Kotlin runs initializers in declaration order, so args and mutableState must stay
        // declared above this init block.
        loadAddon()
    }

    private fun loadAddon() {
        val basketFacadeInstance = basketFacadeInstanceHolder.getBasketFacade(
            args.offerId,
            args.orderId
        )

        // With no cached facade there is nothing to show, so the screen leaves with a single back
        // route.
        if (basketFacadeInstance == null) {
            emitRoute(BackRoute())
            return
        }

        // Each basket state the facade emits runs the collector again, which overwrites all three
        // fields.
        launch {
            basketFacadeInstance.basketFacade.observeState()
                .collect(LoadAddonCollector(basketFacadeInstance))
        }
    }

    /**
     * Emits three back routes in sequence. Both the done click and GoBack go through here.
     */
    private fun closeScreen() {
        emitRoute(BackRoute())
        emitRoute(BackRoute())
        emitRoute(BackRoute())
    }

    /**
     * Only this class's own Event subclasses are handled; every other event is ignored without
     * calling super.
     */
    override fun onEventReceived(event: BaseEvent) {
        when (event) {
            is Event -> {
                when (event) {
                    Event.DoneClick -> closeScreen()
                }
            }
            else -> return
        }
    }

    /**
     * GoBack is redirected to closeScreen; every other navigation event keeps the base handling.
     */
    override fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            NavigationEvent.GoBack -> closeScreen()
            else -> super.handleNavigationEvent(event)
        }
    }

    /**
     * The collector keeps the facade instance so it can read orderGuestEmail on each emission.
     */
    private inner class LoadAddonCollector(
        private val basketFacadeInstance: BasketFacadeInstance,
    ) : FlowCollector<BasketState.BasketStateData?> {

        override suspend fun emit(value: BasketState.BasketStateData?) = collectAddon(value)

        suspend fun collectAddon(basketStateData: BasketState.BasketStateData?) {
            if (basketStateData == null) {
                emitRoute(BackRoute())
                return
            }

            // This takes the first purchased item. If none is purchased, the price and name become
            // null while the email is still set.
            val insuranceItem = basketStateData.items.items.firstOrNull { it.purchased }
            val insuranceOption = insuranceItem?.options?.first()

            // For example, an option titled "Screen cover" with price label "4.99" gives
            // State(totalPrice = "4.99", addonName = "Screen cover", userEmail = the guest email).
            mutableState.update {
                it.copy(
                    totalPrice = insuranceOption?.price?.label,
                    addonName = insuranceOption?.title,
                    userEmail = basketFacadeInstance.orderGuestEmail
                )
            }
        }
    }

    sealed class Event : BaseEvent() {
        data object DoneClick : Event()
    }

    @Parcelize
    data class State(
        val totalPrice: String? = null,
        val addonName: String? = null,
        val userEmail: String? = null,
    ) : Parcelable
}
