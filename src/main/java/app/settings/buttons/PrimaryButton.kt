/*
 * Draws a full-width primary-styled button inside a full-width column with the theme's primary
 * background and medium padding. The column also pads for the navigation bars and the on-screen
 * keyboard, so the button stays above both.
 */
package app.settings.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import layout.HtgColumn
import theme.HtgTheme
import app.ui3.ButtonStyle
import app.ui3.AppButton as StyledButton

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // Background comes before the padding modifiers, so the color also fills the inset and
    // keyboard padding.
    HtgColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(HtgTheme.colors.background.primary)
            .padding(HtgTheme.spacing.medium)
            .navigationBarsPadding()
            .imePadding()
    ) {
        StyledButton(
            text = text,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Primary,
            enabled = enabled,
        )
    }
}
