/*
 * Shows the help step for users who got no confirmation and turns taps on two links in its text
 * into contact options for the parent fragment. After injection and view model setup on attach,
 * the binding is wired with insets, toolbar, a link movement method and two clickable spans. Each
 * span posts a fragment result under the shared step-change request key with the option, a
 * tracking label and, for the contact option only, a prefilled email body.
 */
package app.help3

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.MainApplication
import com.teldevo.ui.screens.help.steps.HelpNoConfirmationStepViewModel
import app.databinding.HelpNoConfirmationBinding
import app.insets.InsetsTracker
import app.config2.DataLoader
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.resources2.LayoutIds
import app.tracking.Tracker
import app.ui.common.ViewUtils
import app.ui.helpquestion.ContactOption
import app.ui4.BaseBindingFragment
import app.util2.ScreenInfo
import javax.inject.Inject

class HelpNoConfirmationStepFragment :
    BaseBindingFragment<HelpNoConfirmationStepViewModel, HelpNoConfirmationBinding>() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var remoteConfig: DataLoader

    override fun onAttachContext(context: Context) {
        MainApplication.requireAppComponent().inject(this)
        // Injection must precede view model creation, which needs the injected tracker.
        setLayoutId(LayoutIds.help_no_confirmation_step_fragment)
        setViewModel(HelpNoConfirmationStepViewModel(tracker))
    }

    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        val scrollOffsetListener = { topInset: Int, bottomInset: Int ->
            ViewUtils.applyTopInset(binding.toolbar, topInset)
            ViewUtils.applyBottomInset(binding.coordinator, bottomInset)
        }
        // Same inset handling as the other help steps: pad by system insets on narrow screens,
        // otherwise stop the toolbar scrolling.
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
        // Make the hyper links clickable
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.setViewModel(viewModel)
        // The second link selects the wrong-email option, tracked as find_out, with no email body.
        binding.setSecondLinkSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                dispatchOption(ContactOption.WRONG_EMAIL)
            }
        })
        // The first link selects the contact option, tracked as get_in_touch, with the help email
        // text as body.
        binding.setFirstLinkSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                dispatchOption(ContactOption.CONTACT)
            }
        })
        // Flushes the bindings now so the spans set just above are applied before the first draw.
        binding.executePendingBindings()
    }

    /**
     * Dispatches the selected option and pass it to the parent for further
     * */
    private fun dispatchOption(option: ContactOption) {
        sendOptionResult(option)
    }

    /**
     * Send a result to the hosting fragment and pass the chosen value
     * */
    private fun sendOptionResult(option: ContactOption) {
        parentFragmentManager.setFragmentResult(
            "request_key_help_step_change",
            bundleOf(
                "extra_key_question_step" to option,
                "extra_key_tracking_screen" to viewModel.trackingScreen,
                "extra_key_tracking_category" to "help_no_confirmation",
                "extra_key_tracking_label" to getTrackingLabel(option),
                "extra_key_email_body" to getEmailBody(option)
            )
        )
    }

    /**
     * Maps only the two link options to labels; any other option yields an empty label.
     */
    private fun getTrackingLabel(type: ContactOption): String {
        return when (type) {
            ContactOption.WRONG_EMAIL -> "find_out"
            ContactOption.CONTACT -> "get_in_touch"
            else -> ""
        }
    }

    /**
     * Only CONTACT carries a body string from resources; other options put null into the bundle
     * under the email-body key.
     */
    private fun getEmailBody(option: ContactOption): String? {
        return when (option) {
            ContactOption.CONTACT -> {
                getString(StringResourceIds.app_help_entry_no_confirmation)
            }
            else -> null
        }
    }

}
