/*
 * Exposes the rewards-eligibility content as a lambda with a RowScopeWrapper receiver, ready to
 * pass to a row.
 */
package app.booking.summary

import androidx.compose.runtime.Composable
import app.ui.layout.RowScopeWrapper

object PropertyEligibilityHolder {

    val content: @Composable RowScopeWrapper.() -> Unit = {
        PropertyEligibilityContent.renderContent(this)
    }
}
