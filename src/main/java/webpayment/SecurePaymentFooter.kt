package webpayment

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.StringResourceIds
import components.HtgSpacer
import components.HtgText
import layout.HtgRow
import theme.HtgTheme
import theme.getString
import theme.subdued

/**
 * The line under the payment page that tells the page is a secure payment: a lock and the label.
 */
@Composable
fun SecurePaymentFooter() {
    HtgRow(Modifier.padding(HtgTheme.spacing.small), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Lock, contentDescription = null, tint = HtgTheme.colors.subdued)
        HtgSpacer(width = HtgTheme.spacing.xSmall)
        HtgText(getString(StringResourceIds.app_jm_payment_secure_payment), style = HtgTheme.typography.caption.subdued())
    }
}
