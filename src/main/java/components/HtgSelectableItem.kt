package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.HtgTheme
import theme.subdued

/** The selection mark of an [HtgSelectableItem]: a radio button or a checkbox, checked or not. */
sealed class SelectionControl {
    abstract val isChecked: Boolean

    data class Radio(override val isChecked: Boolean) : SelectionControl()

    data class Check(override val isChecked: Boolean) : SelectionControl()
}

/**
 * A row the user picks by tapping anywhere on it: the [control], the optional [icon], then [title]
 * with [subtitle] under it in the subdued caption style.
 */
@Composable
fun HtgSelectableItem(
    title: String,
    control: SelectionControl,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: (@Composable () -> Unit)? = null,
) {
    Row(Modifier.clickable(onClick = onClick).then(modifier), verticalAlignment = Alignment.CenterVertically) {
        when (control) {
            is SelectionControl.Radio -> RadioButton(selected = control.isChecked, onClick = onClick)
            is SelectionControl.Check -> Checkbox(checked = control.isChecked, onCheckedChange = { onClick() })
        }
        icon?.let {
            it()
            HtgSpacer(width = HtgTheme.spacing.small)
        }
        Column(Modifier.weight(1f)) {
            HtgText(title, style = HtgTheme.typography.body)
            subtitle?.let { HtgText(it, style = HtgTheme.typography.caption.subdued()) }
        }
    }
}
