package app.ui.chip

import androidx.compose.runtime.Composable
import app.ui3.Button
import app.ui3.ButtonStyle

/**
 * A suggested reply of a chat as an outlined chip: its text, tapped to send it.
 */
@Composable
fun ChatSuggestionButton(model: ChipModel) {
    when (model) {
        is ChipModel.Clickable -> Button(onClick = model.onClick, text = model.text, style = ButtonStyle.PrimaryOutline, enabled = model.enabled)
    }
}
