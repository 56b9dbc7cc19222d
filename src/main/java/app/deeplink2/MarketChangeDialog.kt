/*
 * Builds a non-cancelable Material alert that asks whether to switch to the deep link's host or to
 * continue on the app's host. Each text comes from a string resource whose placeholder token,
 * "[DEEPLINK_HOST]" or "[APP_HOST]", is replaced with the given host. The positive button runs the
 * switch callback and the negative button runs the continue callback.
 */
package app.deeplink2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MarketChangeDialog {

    private fun getContinueText(context: Context, appHost: String): String {
        return getFormattedString(
            context,
            app.resources.StringResourceIds.app_market_change_continue,
            "[APP_HOST]",
            appHost
        )
    }

    private fun getMessageText(context: Context, deepLinkHost: String): String {
        return getFormattedString(
            context,
            app.resources.StringResourceIds.app_market_change_message,
            "[DEEPLINK_HOST]",
            deepLinkHost
        )
    }

    private fun getSwitchText(context: Context, deepLinkHost: String): String {
        return getFormattedString(
            context,
            app.resources.StringResourceIds.app_market_change_switch,
            "[DEEPLINK_HOST]",
            deepLinkHost
        )
    }

    // Loads the string and replaces the placeholder with the given value.
    private fun getFormattedString(context: Context, resId: Int, placeholder: String, value: String): String {
        val string = context.getString(resId)
        // Replacement is case-sensitive and covers every occurrence; if the resource lacks the
        // token, the text comes back unchanged. For example, "Go to [DEEPLINK_HOST]" with the
        // value "B" gives "Go to B".
        return string.replace(placeholder, value, false)
    }

    fun createDialog(
        context: Context,
        deepLinkHost: String,
        appHost: String,
        switchCallback: () -> Unit,
        continueCallback: () -> Unit
    ): AlertDialog {
        // Because the dialog is not cancelable, the back press and outside taps do not dismiss it,
        // so the user must pick one of the two buttons and trigger its callback.
        return MaterialAlertDialogBuilder(
            context,
            app.resources2.StyleIds.Htg_Alert_Dialog_Light
        )
            .setMessage(getMessageText(context, deepLinkHost))
            .setPositiveButton(getSwitchText(context, deepLinkHost)) { _, _ ->
                switchCallback()
            }
            .setNegativeButton(getContinueText(context, appHost)) { _, _ ->
                continueCallback()
            }
            .setCancelable(false)
            .create()
    }

    companion object
}
