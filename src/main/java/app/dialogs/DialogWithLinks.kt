/*
 * Builds a light-styled Material alert dialog whose message is parsed from HTML, and on show()
 * hooks the message text so that taps on its links go to an optional callback. The dialog is
 * created once in the constructor. show() displays it first and only then looks up the message
 * TextView, so the view is in place by then. DialogFactory holds presets that differ in title,
 * button label and callback, and all of them pass a null button listener.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.resources.StringResourceIds
import app.resources2.StyleIds
import app.search.util.UrlLinkMovementMethod
import app.search.util.UrlLinkMovementMethod.UrlClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows dialog, and handles clicks on URLs in it.
 */
class DialogWithLinks(
    context: Context,
    title: String?,
    message: String,
    buttonLabel: String,
    listener: DialogInterface.OnClickListener?,
    private val onLinkClick: ((url: String) -> Unit)? = null,
) : DialogShower {

    private val dialog: Dialog = MaterialAlertDialogBuilder(context, StyleIds.Htg_Alert_Dialog_Light)
        .setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
        .setTitle(title)
        .setPositiveButton(buttonLabel, listener)
        .create()

    override fun show(): Dialog? {
        dialog.show()
        val view = dialog.findViewById<TextView>(android.R.id.message)
        // Returning true reports each link tap as handled, including when onLinkClick is null.
        view.movementMethod = UrlLinkMovementMethod(object : UrlClickListener {
            override fun onUrlClick(url: String): Boolean {
                onLinkClick?.invoke(url)
                return true
            }
        })
        return dialog
    }

    object DialogFactory {

        @JvmStatic
        fun createDiscountInfo(
            context: Context,
            message: String,
        ): DialogShower =
            DialogWithLinks(
                context,
                context.getString(StringResourceIds.app_discount_info_title),
                message,
                context.getString(StringResourceIds.app_discount_info_button_label),
                null,
            )

        /**
         * Uses the same button label as the discount-info preset but has no title, and link taps
         * go to onLinkClick.
         */
        @JvmStatic
        fun createWithoutTitle(context: Context, message: String, onLinkClick: ((url: String) -> Unit)? = null): DialogShower =
            DialogWithLinks(
                context,
                null,
                message,
                context.getString(StringResourceIds.app_discount_info_button_label),
                null,
                onLinkClick,
            )

        fun createAgreement(
            context: Context,
            message: String,
            title: String? = null,
            onLinkClick: ((url: String) -> Unit)? = null,
        ): DialogShower {
            return DialogWithLinks(
                context,
                title,
                message,
                context.getString(StringResourceIds.app_agreement_dialog_confirm),
                null,
                onLinkClick,
            )
        }

    }

}
