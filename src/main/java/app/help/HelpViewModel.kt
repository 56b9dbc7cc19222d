/*
 * Runs a help screen. contactUs opens a feedback email action and openHelpCenter opens the FAQ URL
 * in a custom tab, and both record a tap. trackTap records taps for any screen and adds
 * trackingProperty. currentStep is kept across recreation through a Bundle. initialize must run
 * before onSaveInstanceState, and release cancels the coroutine scope after the base class
 * releases.
 */
package app.help

import android.os.Bundle
import app.args.UriArgs
import com.teldevo.R
import app.tracking.InternalEvent
import app.ui.common.FeedbackEmailSender
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class HelpViewModel(
    tracker: app.tracking.Tracker,
    private val initialStep: String,
    private val trackingProperty: String,
    private val environmentSettings: app.format.EnvironmentSettings,
    private val openCustomTabRouteFactory: app.args.UriArgs,
) : app.ui4.BaseViewModel(tracker) {

    companion object {
        private const val STATE_CURRENT_STEP = "state_current_step"
    }

    /**
     * Restored in initialize when saved state exists, else set to initialStep if unset. It must be assigned before
     * onSaveInstanceState reads it, since an unset lateinit throws.
     */
    lateinit var currentStep: String

    /**
     * Children run on the main dispatcher. The SupervisorJob keeps one failed child from
     * cancelling the others, and release cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob(null).plus(Dispatchers.Main))

    /**
     * Sends category offer_help with action tap against this view model's own tracking screen.
     * Unlike trackTap, it does not attach trackingProperty.
     */
    private fun trackHelpTap(label: String) {
        getTracker().beginScreen(trackingScreen)
            .withCategoryActionLabel("offer_help","tap", label)
            .send()
    }

    fun contactUs(appName: String? = null) {
        trackHelpTap("contact_us")
        navigate(
            FeedbackEmailSender.FeedbackEmailAction(
                R.string.cfg_feedback_email,
                R.string.cfg_apps_email,
                appName
            )
        )
    }

    /**
     * Navigation happens first, then a FAQ screen-view event, then the help_center tap. Each call
     * to this method sends two tracking events.
     */
    fun openHelpCenter() {
        navigate(
            openCustomTabRouteFactory.create(
                args = UriArgs.Args(
                    uriString = environmentSettings.faqUrl,
                )
            )
        )
        getTracker().trackEvent(
            InternalEvent.SCREEN_VIEW,
            TrackingScreen.FAQ,
        ).send()
        trackHelpTap("help_center")
    }

    /**
     * The caller chooses the screen and category, while the action is always tap and the property
     * is always trackingProperty.
     */
    fun trackTap(trackingScreen: TrackingScreen, category: String, label: String) {
        getTracker().beginScreen(trackingScreen)
            .withCategoryActionLabel(category,"tap", label, property = trackingProperty)
            .send()
    }

    override fun release() {
        super.release()
        // Runs after the base release, so anything still running in the scope is cancelled last.
        scope.cancel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // Saved state wins even when currentStep was already assigned. A bundle without the key
        // falls back to initialStep.
        if (savedInstanceState != null) {
            currentStep = savedInstanceState.getString(STATE_CURRENT_STEP, initialStep)
        } else if (!::currentStep.isInitialized) {
            currentStep = initialStep
        }
    }

    override fun onSaveInstanceState(state: Bundle) {
        state.putString(STATE_CURRENT_STEP, currentStep)
        super.onSaveInstanceState(state)
    }
}
