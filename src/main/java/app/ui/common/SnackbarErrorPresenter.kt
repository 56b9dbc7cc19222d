/*
 * Creates snackbars that stay until dismissed, show up to ten lines of text and close from their
 * confirm action. Error snackbars show the localized message ExceptionMapper derives from the
 * throwable.
 */
package app.ui.common

import android.content.Context
import android.view.View
import app.errors2.ExceptionMapper
import app.holder.SnackbarFactory
import com.teldevo.R
import com.google.android.material.snackbar.Snackbar

class SnackbarErrorPresenter : SnackbarFactory {

    companion object {}

    override fun makeSnackbar(text: String, view: View): Snackbar =
        Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE)
            .apply {
                setTextMaxLines(10)
                setAction(R.string.app_agreement_dialog_confirm) { dismiss() }
            }
            .also { it.show() }

    override fun makeErrorSnackbar(throwable: Throwable, context: Context, view: View): Snackbar {
        val text = ExceptionMapper.toLocalizedException(context, throwable).localizedMessage
        return makeSnackbar(text, view)
    }
}
