package app.settings.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.CompositionLocals
import app.ui.layout.HtgColumn
import app.ui3.ButtonStyle
import app.ui3.LayoutModifier2
import app.ui3.StyledButton

/**
 * Full-width primary button pinned above the navigation bar and the on-screen keyboard.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // Background comes before the padding modifiers, so it also fills the inset areas while the
    // button itself stays clear of them.
    HtgColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(CompositionLocals.colors.background)
            .padding(CompositionLocals.appearance.padding)
            .navigationBarsPadding()
            .imePadding()
    ) {
        StyledButton(
            text = text,
            onClick = onClick,
            modifier = LayoutModifier2.fillMaxWidth(),
            style = ButtonStyle.Primary,
            enabled = enabled,
        )
    }
}
