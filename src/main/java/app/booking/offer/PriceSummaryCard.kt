/*
 * Shows a bordered card with a caption line for the dates and guests above an emphasized price
 * line, separated by a small spacer. Both labels are shown exactly as the caller passes them.
 */
package app.booking.offer

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import components.HtgText
import layout.HtgColumn
import theme.HtgTheme
import app.ui3.SizedSpacer

@Composable
fun PriceSummaryCard(
    datesGuestsLabel: String,
    priceLabel: String,
) {
    CenteredColumn {
        // The padding sits on this inner column, so the border from CenteredColumn stays on the
        // outer edge while the text is inset by medium spacing.
        HtgColumn(
            modifier = Modifier.padding(HtgTheme.spacing.medium)
        ) {
            HtgText(
                text = datesGuestsLabel,
                modifier = Modifier.fillMaxWidth(),
                style = HtgTheme.typography.caption
            )
            SizedSpacer(height = HtgTheme.spacing.small)
            HtgText(
                text = priceLabel,
                modifier = Modifier.fillMaxWidth(),
                style = HtgTheme.typography.bodyEmphasis
            )
        }
    }
}
