package app.snackbar

import android.content.Context
import android.view.View

/**
 * A snackbar message ready to be shown: it makes and shows its snackbar on [rootView].
 */
interface SnackbarDisplay {
    fun show(context: Context, rootView: View)
}
