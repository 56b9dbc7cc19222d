package app.di.infosheet

import android.app.Dialog
import android.content.Context
import app.dialogs.DialogShower
import app.resources2.StyleIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A plain info dialog: the given description as its message, closed by its OK button (the order
 * screen's travel price info).
 */
class InfoDialog private constructor(private val dialog: Dialog) : DialogShower {

    override fun show(): Dialog? {
        dialog.show()
        return dialog
    }

    companion object {
        fun create(context: Context, description: String): InfoDialog = InfoDialog(
            MaterialAlertDialogBuilder(context, StyleIds.Htg_Alert_Dialog_Light)
                .setMessage(description)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
        )
    }
}
