/*
 * Renders the buy-protection offer as a section title above a bordered card. The top of the card
 * is BannerHeader. The body of the card shows a title with the price pushed to the right, optional
 * rich body text and a full-width outlined buy button. The same BannerUiState is passed down, and
 * onBuyClick goes unchanged to the button, so the caller decides what a purchase does.
 */
package checkout.insurance

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import components.ButtonModifier
import app.ui3.ButtonStyle
import components.HtgText as ClickableStringText
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.ui3.AppButton as StyledButton
import layout.AppColumn
import layout.AppRow
import layout.ColumnModifier
import theme.HtgTheme as AppTheme

@Composable
fun BannerSection(state: BannerUiState, onBuyClick: () -> Unit) {
    AppColumn {
        ClickableStringText(
            text = state.sectionTitle,
            style = AppTheme.typography.titleMedium
        )
        SizedSpacer(height = AppTheme.spacing.medium)
        AppColumn(
            modifier = with(ColumnModifier) {
                // The clip comes before the border, so the content is cut to the card shape. The
                // border uses the same shape, so its outline follows the clipped corners.
                fillMaxWidth()
                    .clip(AppTheme.shapes.card)
                    .border(
                        AppTheme.spacing.hairline,
                        AppTheme.colors.border,
                        AppTheme.shapes.card
                    )
            }
        ) {
            BannerHeader(state = state.headerUiState)
            BannerPromotionalCard(state = state, onBuyClick = onBuyClick)
        }
    }
}

@Composable
private fun BannerPromotionalCard(
    state: BannerUiState,
    onBuyClick: () -> Unit
) {
    AppColumn(
        modifier = with(ColumnModifier) {
            fillMaxWidth().padding(AppTheme.spacing.medium)
        }
    ) {
        AppRow {
            ClickableStringText(
                text = state.bodyTitle,
                style = AppTheme.typography.bodyMedium
            )
            SizedSpacer(modifier = SpacerModifier.weight(1f))
            ClickableStringText(
                text = state.bodyPrice,
                style = AppTheme.typography.bodyMedium
            )
        }

        // When bodyContent is null, both this text and the small spacer above it are skipped,
        // which leaves only the medium gap before the button.
        if (state.bodyContent != null) {
            SizedSpacer(height = AppTheme.spacing.small)
            ClickableStringText(
                text = state.bodyContent.annotatedString,
                style = AppTheme.typography.bodySmall
            )
        }

        SizedSpacer(height = AppTheme.spacing.medium)

        StyledButton(
            onClick = onBuyClick,
            text = state.buttonTitle,
            modifier = with(ButtonModifier) { fillMaxWidth() },
            style = ButtonStyle.PrimaryOutline
        )
    }
}
