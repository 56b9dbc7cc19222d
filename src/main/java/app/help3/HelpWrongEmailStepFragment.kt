/*
 * Shows a form for reporting a wrong email address and keeps its Next button enabled only while
 * every input field validates and both email entries match. On Next, it hands a composed
 * plain-text message to the parent fragment manager as a fragment result. Dependencies are
 * injected when the fragment attaches, before the view model is built from the tracker. After
 * binding, changes to six view model fields are merged into one stream, and each emission re-runs
 * validation of the whole form.
 */
package app.help3

import android.content.Context
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.core.view.children
import app.ui4.BaseBindingFragment
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.MainApplication
import com.teldevo.shared.view.android.InputFieldView
import com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel
import app.ui.common.ViewUtils
import app.databinding.HelpWrongEmailStepBinding
import app.di.UserSession
import app.ui.helpquestion.ContactOption
import app.insets.InsetsTracker
import io.reactivex.Observable
import javax.inject.Inject
import app.resources2.LayoutIds
import app.messaging.fromField
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.tracking.Tracker
import app.util2.ScreenInfo

class HelpWrongEmailStepFragment : BaseBindingFragment<HelpWrongEmailStepViewModel, HelpWrongEmailStepBinding>() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userSession: UserSession

    override fun onAttachContext(context: Context) {
        // Injection must come before the view model is built below, because that constructor reads
        // tracker, and reading a lateinit property before it is set throws.
        MainApplication.requireAppComponent().inject(this)

        setLayoutId(LayoutIds.help_wrong_email_step_fragment)
        setViewModel(HelpWrongEmailStepViewModel(tracker))
    }

    override fun onBindingCreated(
        viewBinding: ViewDataBinding
    ) {
        // On narrow screens the toolbar and footer take the system insets. On wide screens no
        // insets are applied, and if the toolbar sits in an AppBarLayout its scroll flags are
        // cleared so it does not scroll away.
        if (!ScreenInfo.instance.isWide) {
            InsetsTracker(binding.root, object : InsetsTracker.InsetsListener {
                override fun onInsetsChanged(topInset: Int, bottomInset: Int) {
                    ViewUtils.applyTopInset(binding.toolbar, topInset)
                    ViewUtils.applyBottomInset(binding.footer, bottomInset)
                }
            })
        } else if (binding.toolbar.layoutParams is AppBarLayout.LayoutParams) {
            (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        }
        setupToolbarWithOptions(
            binding.toolbar,
            true,
            true,
            false,
            if (ScreenInfo.instance.isWide) {
                DrawableRes2.ic_close_24dp
            } else {
                DrawableRes2.ic_arrow_left_light_24dp
            }
        )

        binding.setViewModel(viewModel)
        // Flushes the bindings so the field views hold the view model values before the first
        // validation at the end of this method.
        binding.executePendingBindings()
        binding.nextButton.setOnClickListener { sendFragmentResult() }
        // A change to any one of the six fields re-validates every field, not just the changed
        // one. The repeated email is part of the stream but is not written into the email body.
        Observable.mergeArray(
            viewModel.firstName.fromField(),
            viewModel.lastName.fromField(),
            viewModel.correctEmail.fromField(),
            viewModel.repeatedCorrectEmail.fromField(),
            viewModel.wrongEmail.fromField(),
            viewModel.bookingNumber.fromField()
        ).subscribe { _: String -> binding.updateNextButton() }
        // initialize
        binding.updateNextButton()
    }

    private fun sendFragmentResult() {
        // The bundle goes to whatever listener is registered on the parent fragment manager under
        // this request key.
        parentFragmentManager.setFragmentResult(
            "request_key_help_step_change",
            bundleOf(
                "extra_key_question_step" to ContactOption.CONTACT,
                // content
                "extra_key_email_body" to buildEmailBody(),
                // tracking
                "extra_key_tracking_screen" to viewModel.trackingScreen,
                "extra_key_tracking_category" to "help_wrong_email",
                "extra_key_tracking_label" to "next"
            )
        )
    }

    private fun HelpWrongEmailStepBinding.updateNextButton() {
        nextButton.isEnabled = isFormValid()
    }

    private fun isFormValid(): Boolean {
        val valid = binding.containerForm.children
            .filter { it is InputFieldView }
            .map { it as InputFieldView }
            .all { it.validate(false) }

        return if (valid) {
            isEmailConfirmed().also { valid ->
                if (!valid) {
                    binding.emailConfirmation.showError()
                }
            }
        } else {
            false
        }

    }

    private fun isEmailConfirmed(): Boolean {
        // Uses == on the two views' values, so the match is exact equality with no normalization.
        return binding.email.value == binding.emailConfirmation.value
    }

    /**
     * The body opens with the entry title. First name, last name and correct email each get a
     * "label: value" line, even when the value is empty. The wrong email and booking number lines
     * are added only when their trimmed value is not blank, so a booking number of "  " is left
     * out. Every line ends with a newline.
     */
    private fun buildEmailBody(): String {
        return buildString {
            append("${getString(StringResourceIds.app_help_entry_wrong_email)}\n")
            append("${getString(StringResourceIds.app_help_wrong_email_first_name)}: ${viewModel.firstName.format()}\n")
            append("${getString(StringResourceIds.app_help_wrong_email_last_name)}: ${viewModel.lastName.format()}\n")
            append("${getString(StringResourceIds.app_help_wrong_email_email)}: ${viewModel.correctEmail.format()}\n")
            if (viewModel.wrongEmail.format().isNotBlank()) {
                append("${getString(StringResourceIds.app_help_wrong_email_wrong_email)}: ${viewModel.wrongEmail.format()}\n")
            }
            if (viewModel.bookingNumber.format().isNotBlank()) {
                append("${getString(StringResourceIds.app_help_wrong_email_booking_number)}: ${viewModel.bookingNumber.format()}\n")
            }
        }
    }

}

/**
 * The field's text without surrounding blanks; an unset field gives "".
 */
private fun ObservableField<String>.format(): String = get().orEmpty().trim()
