/*
 * Shows a Material Snackbar on the given root view, built from string resources, with an optional
 * action button and an optional action text colour.
 */
package app.snackbar

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class ActionSnackbar(
    @StringRes
    private val messageResId: Int,
    @StringRes
    private val actionTextResId: Int?,
    @ColorRes
    private val actionColorResId: Int?,
    private val actionListener: View.OnClickListener?,
    @BaseTransientBottomBar.Duration
    private val duration: Int
) : SnackbarDisplay {

    override fun show(context: Context, rootView: View) {
        val snackbar = Snackbar.make(
            rootView,
            messageResId,
            duration
        )

        // The action, its listener and its colour apply only when action text is given. A colour
        // without text is ignored, and a null listener still shows the action.
        if (actionTextResId != null) {
            snackbar.setAction(actionTextResId, actionListener)

            if (actionColorResId != null) {
                snackbar.setActionTextColor(ContextCompat.getColor(context, actionColorResId))
            }
        }

        snackbar.show()
    }
}
