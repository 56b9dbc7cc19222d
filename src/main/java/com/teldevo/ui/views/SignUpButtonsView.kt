/*
 * Lays out social and email sign-up buttons with an optional deals checkbox and terms text, and
 * forwards user actions to a SignUpViewModel. Nothing is wired until setManager is called: it
 * binds the model, subscribes throttled click streams into a shared CompositeDisposable and fills
 * the terms text. dispose ends those subscriptions. Once it has run, any later subscription added
 * to the disposed container is disposed at once, so dispose belongs at the end of the view's use.
 */
package com.teldevo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import com.teldevo.logging.AppErrorCategory
import app.databinding.SignUpButtonsBinding
import app.errors2.logThrowableWithDefaults
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import app.search.util.UrlLinkMovementMethod
import app.resources.IntegerRes
import app.resources.StringResourceIds
import app.ui.common.SignUpViewModel
import com.jakewharton.rxbinding3.view.clicks

@StabilityInferred(parameters = 0)
class SignUpButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: SignUpButtonsBinding =
        SignUpButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    private val disposables = CompositeDisposable()

    init {
        orientation = VERTICAL
    }

    private fun getCheckedState(): Boolean? =
        if (binding.checkBox.visibility == VISIBLE) binding.checkBox.isChecked else null

    private fun logError(e: Throwable) {
        e.logThrowableWithDefaults(AppErrorCategory.login)
    }

    fun dispose() = disposables.dispose()

    /** Clears the manager's loading flags and error, as when the sheet holding the buttons is dismissed. */
    fun reset() {
        binding.model?.reset()
    }

    fun setManager(manager: SignUpViewModel) {
        binding.model = manager

        // Every toggle is forwarded, not only the value at click time.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked -> manager.onDealsCheckedChanged(isChecked) }
        val interval = context.resources.getInteger(IntegerRes.throttle_touch_event_duration).toLong()
        val timeUnit = TimeUnit.MILLISECONDS

        disposables.add(binding.bSignUpFacebook
            .clicks()
            .throttleFirst(interval, timeUnit)
            .subscribe(
                { manager.onFacebookSignUpClick(getCheckedState()) },
                { logError(it) }
            ))

        disposables.add(binding.bSignUpGoogle
            .clicks()
            .throttleFirst(interval, timeUnit)
            .subscribe(
                { manager.onGoogleSignUpClick(getCheckedState()) },
                { logError(it) }
            ))

        disposables.add(binding.bEmail
            .clicks()
            .throttleFirst(interval, timeUnit)
            .subscribe(
                { manager.onEmailSignUpClick(binding.bEmail, getCheckedState()) },
                { logError(it) }
            ))

        if (manager.isAutoSignInEnabled) {
            var description = context.getString(StringResourceIds.app_email_sign_up_sign_up_terms)
            // The placeholders are replaced with the manager's URLs before HTML parsing, so the
            // resulting links point at those pages.
            description = description.replace("[TOS]", manager.legalUrl)
            description = description.replace("[PP]", manager.privacyPolicyUrl)
            // Link taps go to TermsLinkHandler rather than the default link behaviour.
            binding.descriptionText.movementMethod = UrlLinkMovementMethod(TermsLinkHandler(manager))
            binding.descriptionText.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.descriptionText.visibility = VISIBLE
        } else {
            binding.descriptionText.visibility = GONE
        }

        // Applies the model's binding expressions now instead of on the next frame.
        binding.executePendingBindings()
    }

    // handle T&C and PP links
    internal class TermsLinkHandler(
        private val manager: SignUpViewModel
    ) : UrlLinkMovementMethod.UrlClickListener {
        override fun onUrlClick(url: String): Boolean {
            // The Boolean from openWebPage is returned as this handler's result for the click.
            return manager.openWebPage(url)
        }
    }
}
