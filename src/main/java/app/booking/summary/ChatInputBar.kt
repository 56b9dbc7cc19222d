/*
 * Renders a chat entry row: a text field that reports every edit through onInputChange, followed
 * by a send button that calls onSend. The caller owns the text. The enabled flag only gates the
 * button, so the field stays editable either way.
 */
package app.booking.summary

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import theme.HtgTheme as AppTheme
import theme.localizedString
import com.teldevo.R
import app.ui.material.IconDrawables
import layout.HtgRow
import androidx.compose.ui.Modifier as ModifierChain
import androidx.compose.ui.Modifier as ComposeModifier
import app.ui3.OutlinedTextFieldString
import app.ui3.SizedSpacer
import app.ui3.Button as StyledButton

@Composable
fun ChatInput(
    input: String,
    enabled: Boolean,
    onInputChange: (String) -> Unit,
    onSend: () -> Unit,
) {
    // Bottom alignment keeps the send button level with the field's last line as the text grows to
    // as many as five lines.
    HtgRow(
        ModifierChain.run {
            // Fills the full width, with medium padding on every side.
            fillMaxWidth().padding(all = AppTheme.spacing.medium)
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
        SizedSpacer(width = AppTheme.spacing.small)

        // Send button
        StyledButton(
            onClick = onSend,
            icon = IconDrawables.of(R.drawable.ic_send_message_empty),
            enabled = enabled,
        )
    }
}
