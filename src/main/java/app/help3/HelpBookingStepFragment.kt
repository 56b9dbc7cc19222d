/*
 * Shows the help step for a booking that could not be found and, when its button is pressed, tells
 * the parent fragment to move to the sign-in step. The fragment injects its dependencies and
 * builds its view model on attach, then wires insets, toolbar and click handling once the binding
 * exists. Its only output is a fragment result under the shared step-change request key, tagged
 * with tracking data that depends on whether the user is signed in.
 */
package app.help3

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.MainApplication
import app.databinding.AppBarBinding
import app.di.UserSession
import app.insets.InsetsTracker
import app.resources.DrawableRes2
import app.resources2.LayoutIds
import app.tracking.Tracker
import app.ui.common.ViewUtils
import app.ui.helpquestion.ContactOption
import app.ui4.BaseBindingFragment
import app.util2.ScreenInfo
import javax.inject.Inject

class HelpBookingStepFragment : BaseBindingFragment<HelpBookingViewModel, AppBarBinding>() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userSession: UserSession

    /**
     * The tracking category is picked from the sign-in state on each read, so it reflects the
     * session when the button is pressed.
     */
    private val notFoundKey: String
        get() = if (userSession.isSignedIn)
            "help_booking_not_found_auth"
        else
            "help_booking_not_found_no_auth"

    override fun onAttachContext(context: Context) {
        // Injection must run first, since the view model below takes the injected tracker and
        // session.
        MainApplication.requireAppComponent().inject(this)
        setLayoutId(LayoutIds.help_no_booking_step_fragment)
        setViewModel(HelpBookingViewModel(tracker, userSession))
    }

    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        val scrollOffsetListener = { topInset: Int, bottomInset: Int ->
            ViewUtils.applyTopInset(binding.toolbar, topInset)
            ViewUtils.applyBottomInset(binding.coordinator, bottomInset)
        }
        // On narrow screens the toolbar and coordinator are padded by system insets; on wide
        // screens the toolbar's scroll flags are cleared so it does not scroll away.
        if (!ScreenInfo.instance.isWide) {
            InsetsTracker(binding.root, object : InsetsTracker.InsetsListener {
                override fun onInsetsChanged(topInset: Int, bottomInset: Int) = scrollOffsetListener.invoke(topInset, bottomInset)
            })
        } else {
            if (binding.toolbar.layoutParams is AppBarLayout.LayoutParams) {
                (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
            }
        }
        /*
        * Set up the toolbar
        * */
        setupToolbarWithOptions(
            binding.toolbar,
            true,
            true,
            false,
            if (ScreenInfo.instance.isWide)
                DrawableRes2.ic_close_24dp
            else
                DrawableRes2.ic_arrow_left_light_24dp
        )
        binding.setState(viewModel)
        binding.submitButton.setOnClickListener { onCloseClicked(it) }
        binding.executePendingBindings()
    }

    private fun onCloseClicked(view: View) {
        sendStepChangeResult()
    }

    /**
     * Send a result to the hosting fragment and pass the chosen value
     * */
    private fun sendStepChangeResult() {
        // Always requests the SIGN_IN step with the fixed sign_in label.
        parentFragmentManager.setFragmentResult(
            "request_key_help_step_change", bundleOf(
                "extra_key_question_step" to ContactOption.SIGN_IN,
                "extra_key_tracking_screen" to viewModel.trackingScreen,
                "extra_key_tracking_category" to notFoundKey,
                "extra_key_tracking_label" to "sign_in"
            )
        )
    }
}
