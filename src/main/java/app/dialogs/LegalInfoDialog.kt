/*
 * Shows a light-styled alert dialog whose message is the legal info's description parsed as HTML.
 * Its one positive button is labelled by a string resource and sends clicks to the supplied
 * listener. Unlike DialogWithLinks, it attaches no link handling. show() returns the same dialog
 * instance on every call.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.core.text.HtmlCompat
import app.resources.StringResourceIds
import app.resources2.StyleIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.teldevo.shared.common.search.LegalInfo

class LegalInfoDialog(
    context: Context,
    legalInfo: LegalInfo,
    onClickListener: DialogInterface.OnClickListener,
) : DialogShower {

    private val dialog: Dialog = MaterialAlertDialogBuilder(context, StyleIds.Htg_Alert_Dialog_Light)
        .setMessage(HtmlCompat.fromHtml(legalInfo.description, HtmlCompat.FROM_HTML_MODE_LEGACY))
        .setPositiveButton(
            StringResourceIds.app_serp_legal_ranking_disclaimer_replacement,
            onClickListener
        )
        .create()

    override fun show(): Dialog? {
        dialog.show()
        return dialog
    }

}
