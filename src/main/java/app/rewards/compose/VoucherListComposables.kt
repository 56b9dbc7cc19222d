/*
 * Provides two composable lambdas for voucher list layout: placeholder item content and a divider
 * row.
 */
package app.rewards.compose

import androidx.compose.runtime.Composable
import app.ui.layout.AnimatedItemScope
import app.ui.layout.RowScopeWrapper
import app.ui3.Divider
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import com.teldevo.feature.rewards.vouchers.renderPlaceholderContent

internal object VoucherListComposables {
    val itemContent: (@Composable AnimatedItemScope.() -> Unit) = {
        renderPlaceholderContent()
    }

    /**
     * The two spacers have equal weight and split the leftover width, so the divider sits centered
     * in the row.
     */
    val dividerContent: (@Composable RowScopeWrapper.() -> Unit) = {
        SizedSpacer(modifier = SpacerModifier.Default.weight(1f))
        Divider()
        SizedSpacer(modifier = SpacerModifier.Default.weight(1f))
    }

}
