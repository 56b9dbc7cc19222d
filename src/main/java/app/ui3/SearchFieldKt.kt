package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.theme5.disabledStyle
import app.ui.modifier.toModifier
import app.ui.modifier.updateComposeModifier

@Composable
fun SearchField(
    placeholder: String? = null,
    htgSearchFieldType: InputState,
    modifierScope: TaggedFocusScope = TaggedFocusScope.Default,
) {
    // Only InputState.Input draws a field; any other state renders nothing.
    when (htgSearchFieldType) {
        is InputState.Input -> {
            // Always enabled and single-line. The placeholder is shown as the label in disabled
            // style, and no label text appears when placeholder is null.
            OutlinedTextFieldString(
                value = htgSearchFieldType.value,
                onValueChange = htgSearchFieldType.onValueChange,
                modifier =
                TextFieldScope.updateComposeModifier {
                    modifierScope.toModifier()
                },
                enabled = true,
                label = { placeholder?.let { Text(it, style = disabledStyle(AppTheme.typography.body)) } },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                keyboardOptions = htgSearchFieldType.keyboardOptions,
                keyboardActions = htgSearchFieldType.keyboardActions,
                singleLine = true,
            )
        }
    }
}
