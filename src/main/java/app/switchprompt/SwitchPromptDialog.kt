package app.switchprompt

import android.app.Activity
import app.resources.StringResourceIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shown when a deep link could not be resolved: tells the user the link could not be opened and
 * leaves them on the current screen.
 */
class SwitchPromptDialog {

    fun show(activity: Activity) {
        // An activity that is finishing gets no dialog.
        if (activity.isFinishing) return
        MaterialAlertDialogBuilder(activity)
            .setMessage(StringResourceIds.app_generic_error)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
