package feedback

import android.content.Context
import app.ui.common.FeedbackEmailSender
import com.teldevo.R
import io.reactivex.Completable

/**
 * Sends the booking feedback form through the app's feedback e-mail (the channel the help's "contact us" uses), to the
 * feedback address with the apps address in copy; the form's e-mail goes into the body with the message.
 */
class FeedbackRepository(private val context: Context) {

    /** The e-mail channel needs no set-up. */
    fun initialize(): Completable = Completable.complete()

    fun sendFeedback(email: String, message: String): Completable = Completable.fromAction {
        FeedbackEmailSender.sendFeedbackEmail(
            context,
            context.getString(R.string.cfg_feedback_email),
            context.getString(R.string.cfg_apps_email),
            listOf(message, email).filter { it.isNotBlank() }.joinToString("\n\n")
        )
    }
}
