package app.booking.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.theme2.AppTheme
import app.design.icons.SendMessageEmpty
import theme.localizedString
import com.teldevo.R
import app.ui.button.buttonIcon
import app.ui.image.toImageSource
import layout.HtgRow
import app.ui.layout.ModifierChain
import app.ui3.ComposeModifier
import app.ui3.OutlinedTextFieldString
import app.ui3.SizedSpacer
import app.ui3.StyledButton

/**
 * enabled only gates the send button; the text field stays editable, so typing continues while
 * sending is blocked.
 */
@Composable
fun ChatInput(
    input: String,
    enabled: Boolean,
    onInputChange: (String) -> Unit,
    onSend: () -> Unit,
) {
    // Bottom alignment keeps the send button level with the last line as the field grows to five
    // lines; weight(1f) gives the field all width left after spacer and button.
    HtgRow(
        ModifierChain.run {
            fillMaxWidth().padding(all = AppTheme.dimensions.contentPadding)
        },
        verticalAlignment = Alignment.Bottom
    ) {
        // Text field for input
        OutlinedTextFieldString(
            value = input,
            onValueChange = onInputChange,
            modifier = ComposeModifier.weight(1f),
            placeholder = localizedString(R.string.app_conversation_input_placeholder),
            maxLines = 5
        )

        // Spacing between text field and send button
        SizedSpacer(width = AppTheme.dimensions.itemSpacing)

        // Send button
        StyledButton(
            onClick = onSend,
            icon = buttonIcon(AppTheme.icons.SendMessageEmpty.toImageSource()),
            enabled = enabled,
        )
    }
}
