package app.booking.offer

import androidx.compose.runtime.Composable
import app.theme2.CompositionLocals
import app.ui.layout.ColumnLayout
import app.ui.layout.Modifier3
import app.ui.modifier.SizeModifierHelpers.Companion.fillMaxWidth
import app.ui3.ClickableStringDefaults
import app.ui3.ExtendedModifier
import app.ui3.SizedSpacer

/**
 * Both labels arrive already formatted. This card only stacks them, with dates and guests as a
 * caption above the emphasised price.
 */
@Composable
fun PriceSummaryCard(
    datesGuestsLabel: String,
    priceLabel: String,
) {
    CenteredColumn {
        // This inner column carries the padding because CenteredColumn adds none. Without it the
        // text would touch the border.
        ColumnLayout.Column(
            modifier = Modifier3.padding(CompositionLocals.dimensions.spacingMedium)
        ) {
            ClickableStringDefaults(
                text = datesGuestsLabel,
                modifier = ExtendedModifier.fillMaxWidth(),
                style = CompositionLocals.typography.caption
            )
            SizedSpacer.draw(height = CompositionLocals.dimensions.spacingSmall)
            ClickableStringDefaults(
                text = priceLabel,
                modifier = ExtendedModifier.fillMaxWidth(),
                style = CompositionLocals.typography.bodyEmphasis
            )
        }
    }
}
