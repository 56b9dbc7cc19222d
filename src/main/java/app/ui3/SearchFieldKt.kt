/*
 * Draws a single-line outlined search field from an InputState. The field takes its value, change
 * callback and keyboard options and actions from the InputState.Input, and its modifier from a
 * TaggedFocusScope, which defaults to the shared companion scope.
 */
package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.modifier.toModifier
import theme.HtgTheme
import theme.subdued

@Composable
fun SearchField(
    placeholder: String? = null,
    htgSearchFieldType: InputState,
    modifierScope: TaggedFocusScope = TaggedFocusScope.Default,
) {
    // Only the Input case draws anything; because this when is a statement, any other InputState
    // value leaves the field unrendered.
    when (htgSearchFieldType) {
        is InputState.Input -> {
            // The label slot is always filled, but it shows text only when placeholder is
            // non-null, and the leading search icon has no content description.
            OutlinedTextFieldString(
                value = htgSearchFieldType.value,
                onValueChange = htgSearchFieldType.onValueChange,
                modifier = modifierScope.toModifier(),
                enabled = true,
                label = { placeholder?.let { Text(it, style = HtgTheme.typography.body.subdued()) } },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                keyboardOptions = htgSearchFieldType.keyboardOptions,
                keyboardActions = htgSearchFieldType.keyboardActions,
                singleLine = true,
            )
        }
    }
}
