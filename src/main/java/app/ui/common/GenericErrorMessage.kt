/*
 * Turns a throwable into a localized error snackbar on the given root view. Tapping the snackbar's
 * action calls retry on the stored Retryable. ErrorEmitter creates these messages and observers
 * bind them.
 */
package app.ui.common

import android.content.Context
import android.view.View
import app.errors2.ExceptionMapper
import com.teldevo.ui.views.ErrorSnackbar

data class GenericErrorMessage(
    val throwable: Throwable,
    val retryListener: Retryable
) : ViewBinder {

    override fun bind(context: Context, rootView: View) {
        ErrorSnackbar.make(
            rootView,
            ExceptionMapper.toLocalizedException(context, throwable)
        ) { view: View -> onRetryClicked(view) }
            .show()
    }

    private fun onRetryClicked(view: View) {
        retryListener.retry()
    }
}
