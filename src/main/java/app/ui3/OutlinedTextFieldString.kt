/*
 * Wraps the Material 3 OutlinedTextField with the design system's body text style and medium
 * shape. It takes the placeholder as a String and builds a composable for it only when one is
 * given.
 */
package app.ui3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.HtgText
import theme.HtgTheme
import theme.subdued

/**
 * An outlined text field over a plain String value: [placeholder] is shown in the subdued body
 * style while the field is empty; [singleLine] wins over [maxLines].
 */
@Composable
fun OutlinedTextFieldString(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    placeholder: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
) {
    // maxLines follows singleLine by default: singleLine = true gives 1, otherwise Int.MAX_VALUE,
    // so callers usually set only singleLine. A null placeholder becomes a null slot, so nothing
    // is drawn while the field is empty.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = HtgTheme.typography.body,
        label = label,
        placeholder = placeholder?.let { text -> { HtgText(text, style = HtgTheme.typography.body.subdued()) } },
        leadingIcon = leadingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        shape = HtgTheme.shapes.medium,
    )
}
