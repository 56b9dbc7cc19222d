package app.help3

import android.content.Context
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.MainApplication
import com.teldevo.ui.screens.help.steps.HelpQuestionsStepViewModel
import app.databinding.HelpQuestionsBinding
import app.ui.helpquestion.delegate.ItemDelegateFactory
import app.help2.HelpListController
import app.insets.InsetsTracker
import app.resources.DrawableRes2
import app.resources2.LayoutIds
import app.tracking.Tracker
import app.ui.common.ViewUtils
import app.ui.helpquestion.ContactOption
import app.ui.helpquestion.HelpQuestionItem
import app.ui4.BaseBindingFragment
import app.util2.ScreenInfo
import javax.inject.Inject

class HelpQuestionsStepFragment : BaseBindingFragment<HelpQuestionsStepViewModel, HelpQuestionsBinding>() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * Initialization of the view from the binding object goes here: setting up the toolbar and the
     * question list.
     */
    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        val scrollOffsetListener = { topInset: Int, bottomInset: Int ->
            ViewUtils.applyTopInset(binding.toolbar, topInset)
            ViewUtils.applyBottomInset(binding.coordinatorLayout, bottomInset)
        }
        // Narrow screens pad toolbar and coordinator by the system insets; wide screens stop the
        // toolbar from scrolling by clearing its flags.
        if (!ScreenInfo.instance.isWide) {
            InsetsTracker(binding.root, object : InsetsTracker.InsetsListener {
                override fun onInsetsChanged(topInset: Int, bottomInset: Int) = scrollOffsetListener.invoke(topInset, bottomInset)
            })
        } else {
            if (binding.toolbar.layoutParams is AppBarLayout.LayoutParams) {
                (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
            }
        }

        /**
         * Set up the toolbar
         */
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
        binding.setViewModel(viewModel)
        // Bindings are applied immediately, before the list is filled from the view model's items
        // below.
        binding.executePendingBindings()
        // controller for the question list
        val controller = HelpListController(ItemDelegateFactory.ItemClickListener { item -> onQuestionItemClicked(item) })
        // and now the list!
        controller.setItems(viewModel.questionItems)
        // Nested scrolling is off so the list scrolls with its parent rather than on its own, and
        // it is made non-focusable so it does not take focus.
        binding.questionsList.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = controller.adapter
            this.isNestedScrollingEnabled = false
            this.isFocusable = false
        }
        // The contact button bypasses the question list and always sends HELP_CENTER.
        binding.contactButton.setOnClickListener { onHelpCenterClicked() }
    }

    /**
     * Injection has to run first, because the view model takes the injected tracker.
     */
    override fun onAttachContext(context: Context) {
        MainApplication.requireAppComponent().inject(this)
        setLayoutId(LayoutIds.help_questions_step_fragment)
        setViewModel(HelpQuestionsStepViewModel(tracker))
    }

    /**
     * Dispatches the help center option on contact button click.
     */
    private fun onHelpCenterClicked() {
        sendStepChangeResult(ContactOption.HELP_CENTER)
    }

    /**
     * Dispatches the selected option and pass it to the parent for further
     * proceedings.
     *
     * @param item Option value of [HelpQuestionItem].
     */
    private fun onQuestionItemClicked(item: HelpQuestionItem) {
        onQuestionSelected(item)
    }

    /**
     * Dispatches the selected option and pass it to the parent for further
     * proceedings.
     *
     * @param item Selected option value of the clicked item.
     */
    private fun onQuestionSelected(item: HelpQuestionItem) {
        // The clicked item decides the next step through its step value.
        sendStepChangeResult(item.step)
    }

    /**
     * Send a result to the hosting fragment and pass the chosen value
     */
    private fun sendStepChangeResult(option: ContactOption) {
        // Same key as the other help steps, so the parent receives this step's choice the same
        // way; the category is fixed to "help_entry".
        val resultKey = "request_key_help_step_change"
        val resultArgs = bundleOf(
            "extra_key_question_step" to option,
            "extra_key_tracking_screen" to viewModel.trackingScreen,
            "extra_key_tracking_category" to "help_entry",
            "extra_key_tracking_label" to getTrackingLabel(option)
        )
        parentFragmentManager.setFragmentResult(resultKey, resultArgs)
    }

    /**
     * HELP_CENTER, sent by the contact button, has no case here and gets an empty label, as does
     * any other unlisted option.
     */
    private fun getTrackingLabel(type: ContactOption): String {
        return when (type) {
            ContactOption.NO_BOOKING -> "booking_not_found"
            ContactOption.NO_CONFIRMATION -> "no_confirmation"
            ContactOption.WRONG_EMAIL -> "wrong_email"
            ContactOption.CONTACT -> "contact_us"
            else -> ""
        }
    }

}
