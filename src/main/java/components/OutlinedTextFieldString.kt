package components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.HtgTheme
import theme.subdued

/**
 * A form field over a plain String value with its [label] as text: a mandatory field marks its
 * label with an asterisk, and [helperMessage] is shown below the field in the subdued caption style;
 * [isError] draws the field in the error colours.
 */
@Composable
fun OutlinedTextFieldString(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    helperMessage: String? = null,
    isMandatory: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    isError: Boolean = false,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = HtgTheme.typography.body,
        label = { HtgText(if (isMandatory) "$label *" else label) },
        supportingText = helperMessage?.let { text -> { HtgText(text, style = HtgTheme.typography.caption.subdued()) } },
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        isError = isError,
        shape = HtgTheme.shapes.medium,
    )
}
