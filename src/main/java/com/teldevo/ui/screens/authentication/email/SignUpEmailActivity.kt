/*
 * Hosts SignInEmailViewModel: it builds the view model from an optional predefined-email extra and
 * a credential hint request, then wires the field and the buttons of the three page views to the
 * view model. When the screen opens on the email-input page, it also turns the end of the hint
 * lookup into focus, keyboard and text updates, and hides the keyboard once the link is sent. Each
 * start closes the screen if the user is already signed in.
 */
package com.teldevo.ui.screens.authentication.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.context.hideKeyboard
import app.context.requestFocusAndShowKeyboard
import app.databinding.SignInEmailBinding5
import app.di.UserSession
import com.trello.rxlifecycle2.android.ActivityEvent
import app.messaging.BindingObservables
import app.resources.DrawableRes2
import app.resources2.LayoutIds
import app.ui4.BaseActivity2
import auth.credentials2.CredentialFlowController.CredentialHint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import login.SignInSource

class SignUpEmailActivity : BaseActivity2<SignInEmailBinding5, SignInEmailViewModel>() {
    /**
     * Must be assigned before createViewModel runs, because it is read there; a lateinit read
     * before then throws.
     */
    lateinit var authenticator: SignInSource

    /**
     * Read by createViewModel and by onStart, so it must be assigned before either runs.
     */
    lateinit var userSession: UserSession

    override fun getLayoutId(): Int {
        return LayoutIds.sign_in_email_activity
    }

    protected override fun bindViewModel(binding: SignInEmailBinding5, viewModel: SignInEmailViewModel) {
        apply(binding.toolbar, true, true, false, DrawableRes2.ic_close_24dp)
        // Every edit is pushed into the view model, so submitEmail sends what is in the field.
        binding.inputView.etEmail.setOnTextChangeListener({ email: String ->
            SignUpEmailActivity.onEmailChanged(
                    viewModel,
                    email
            )
        })
        binding.inputView.btnSendLink.setOnClickListener { v: View? ->
            SignUpEmailActivity.onSubmitButtonClicked(
                    viewModel,
                    v
            )
        }
        // Requesting another link reuses submitEmail; the view model tells it apart from the first
        // send by the current page.
        binding.emailSentView.btnRequestLink.setOnClickListener { v: View? ->
            SignUpEmailActivity.onSubmitEditorClicked(
                    viewModel,
                    v
            )
        }
        binding.predefinedEmailView.btnOpenEmail.setOnClickListener { v: View? ->
            SignUpEmailActivity.onOpenEmailLinkClicked(
                    viewModel,
                    v
            )
        }
        // Both observers subscribe only when binding starts on the input page, so a screen opened
        // with a predefined email gets neither focus handling nor keyboard hiding.
        if (viewModel.page.get() == SignInEmailViewModel.Page.EMAIL_INPUT) {
            setEmailText(viewModel.email.get())
            // Each emission is the inProgress flag; onEmailFocusChanged acts only on false, that
            // is, once the hint lookup has finished.
            BindingObservables.fromBoolean(viewModel.inProgress)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { hasFocus: Boolean ->
                        SignUpEmailActivity.onEmailFocusChanged(
                                binding,
                                this@SignUpEmailActivity,
                                viewModel,
                                hasFocus
                        )
                    }
            BindingObservables.fromField(viewModel.page)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { page: SignInEmailViewModel.Page? ->
                        SignUpEmailActivity.onPageChanged(
                                this@SignUpEmailActivity,
                                page
                        )
                    }
        }
    }

    protected override fun createViewModel(bundle: Bundle?): SignInEmailViewModel {
        // Null when createIntent got no email, which sends the view model to the input page and
        // the hint lookup.
        val email = intent.getStringExtra(PREDEFINED_EMAIL_EXTRA)
        // Unchecked cast of whatever the router returns for the hint request.
        val single = router.requestHint(this) as Single<CredentialHint>
        return SignInEmailViewModel(tracker, single, authenticator, userSession, email)
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so coming back to the screen after signing in elsewhere closes
        // it.
        if (userSession.isSignedIn) {
            viewModel.navigateBack()
        }
    }

    private fun setEmailText(email: String?) {
        if (email == null) {
            return
        }
        val text = binding.inputView.etEmail.text
        if (text == null || text.toString() != email) {
            binding.inputView.etEmail.setText(email)
            binding.inputView.etEmail.setSelection(0, email.length)
        }
    }

    companion object {
        private const val PREDEFINED_EMAIL_EXTRA = "key_predefined_email"
        fun createIntent(context: Context, email: String?): Intent {
            val intent = Intent(context, SignUpEmailActivity::class.java)
            // Only a non-null email is stored; an empty string is still put in, but the view model
            // treats it as absent.
            if (email != null) {
                intent.putExtra(PREDEFINED_EMAIL_EXTRA, email)
            }
            return intent
        }

        private fun onEmailChanged(viewModel: SignInEmailViewModel, email: String) {
            viewModel.setEmail(email)
        }

        private fun onSubmitButtonClicked(viewModel: SignInEmailViewModel, v: View?) {
            viewModel.submitEmail()
        }

        private fun onSubmitEditorClicked(viewModel: SignInEmailViewModel, v: View?) {
            viewModel.submitEmail()
        }

        private fun onOpenEmailLinkClicked(viewModel: SignInEmailViewModel, v: View?) {
            viewModel.onOpenEmailClicked()
        }

        private fun onEmailFocusChanged(
                binding: SignInEmailBinding5,
                activity: SignUpEmailActivity,
                viewModel: SignInEmailViewModel,
                hasFocus: Boolean
        ) {
            // The value is the busy flag, not real focus: false focuses the field, opens the
            // keyboard and copies in the email chosen from the hint.
            if (!hasFocus) {
                binding.inputView.etEmail.requestFocusAndShowKeyboard()
                activity.setEmailText(viewModel.email.get())
            }
        }

        private fun onPageChanged(
                activity: SignUpEmailActivity,
                page: SignInEmailViewModel.Page?
        ) {
            // Only the sent page hides the keyboard; other pages leave it as it is.
            if (page == SignInEmailViewModel.Page.EMAIL_SENT) {
                activity.hideKeyboard()
            }
        }
    }
}
