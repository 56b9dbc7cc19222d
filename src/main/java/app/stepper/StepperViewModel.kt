/*
 * Keeps the current step's name across state restore by writing it to the saved-instance bundle
 * and reading it back in initialize, falling back to the constructor's initial step.
 */
package app.stepper

import app.tracking.Tracker
import app.ui4.BaseViewModel
import android.os.Bundle

class StepperViewModel(
    tracker: Tracker,
    private val initialStep: String,
) : BaseViewModel(tracker) {
    /**
     * Reading this before initialize runs throws, because it is lateinit.
     */
    lateinit var currentStep: String

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        currentStep = initialStep
        if (savedInstanceState != null) {
            currentStep = savedInstanceState.getString(KEY_CURRENT_STEP, initialStep)
        }
    }

    override fun onSaveInstanceState(state: Bundle) {
        state.putString(KEY_CURRENT_STEP, currentStep)

        super.onSaveInstanceState(state)
    }

    companion object {
        private const val KEY_CURRENT_STEP = "state_current_step"
    }
}
