/*
 * Holds whether the payment error sheet is open and reacts to the sheet's events. The error
 * arguments are read from the SavedStateHandle during construction. The state starts open with
 * their errorId and is kept through savedParcelable, which is why State is Parcelable.
 */
package com.teldevo.feature.checkout.error

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.context.toBroadcastFlow
import app.errors2.HtgErrorSubCategory
import app.screen.BaseEvent
import app.screen.ScreenTracking
import app.screen.NavViewModel
import com.teldevo.feature.checkout.CheckoutErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

class PaymentErrorSheetViewModel(
    savedStateHandle: SavedStateHandle,
) : NavViewModel(
    savedStateHandle = savedStateHandle,
) {

    override val logger: HtgErrorSubCategory = CheckoutErrorCategory.paymentErrorSheet
    /**
     * Must stay above _state, whose initial value reads args.errorId. Kotlin runs property
     * initializers in declaration order, so moving this line below would read args before it is
     * set.
     */
    private val args = PaymentErrorSheetFactory.fromSavedState(savedStateHandle)
    private val _state: MutableStateFlow<State> by savedParcelable(State(args.errorId, isOpen = true))
    /**
     * Consumers get a read-only view of the state; in this class only onEventReceived writes
     * _state.
     */
    val state: StateFlow<State> = _state.toBroadcastFlow()
    override val trackingState: ScreenTracking
        get() = TrackingScreen.JM_PAYMENT_ERROR.remember()

    @Parcelize
    data class State(
        val errorId: String?,
        val isOpen: Boolean
    ) : Parcelable

    /**
     * The only event this view model defines; GoBack from NavViewModel falls to the else branch
     * below.
     */
    sealed class PaymentErrorSheetEvent : BaseEvent() {
        data object OnDismissRequest : PaymentErrorSheetEvent()
    }

    // Only a dismiss request changes the sheet state; it closes the sheet.
    override fun onEventReceived(event: BaseEvent) {
        when (event) {
            is PaymentErrorSheetEvent.OnDismissRequest -> _state.update { it.copy(isOpen = false) }
            else -> {}
        }
    }
}
