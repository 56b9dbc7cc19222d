package app.checkout6

import android.os.Bundle

import app.tracking.Tracker
import app.ui4.BaseViewModel

import com.teldevo.shared.common.model.orders.Order

class CheckoutPresenter(tracker: Tracker, val order: Order, private val initialStep: String) : BaseViewModel(tracker) {

    lateinit var currentStep: String

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        // currentStep is always assigned. The saved step wins, and
        // initialStep is used when the bundle or the key is absent.
        currentStep = savedInstanceState?.getString("state_current_step", initialStep) ?: initialStep
    }

    override fun onSaveInstanceState(state: Bundle) {
        // This key must match the one initialize reads back.
        state.putString("state_current_step", currentStep)
        super.onSaveInstanceState(state)
    }

    companion object
}
