/*
 * Draws one radio button from the group state that ProvideRadioButtonState supplies. It checks
 * whether this button's value equals the selected one. It then binds the group's select callback
 * to this value and passes both to RadioButtonRow.
 */
package app.booking.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.layout.ModifierChain
import bridge.TypedBridge

internal class RadioButtonComposition : ContentRenderer {
    @Composable
    override fun render(
        radioButton: Any,
        modifier: ModifierChain,
        label: String?,
        icon: TypedBridge?,
        enabled: Boolean
    ) {
        with(LocalRadioButtonState.current.cast()) {
            val selectedRadioButton = selectedRadioButton
            // Uses ==, so two equal data values count as the same choice.
            val selected = remember(selectedRadioButton, radioButton) { selectedRadioButton == radioButton }
            val selectedCallback = onSelected
            // With no group callback the lambda is null, and RadioButtonRow leaves the row
            // non-clickable.
            val localCallback: (() -> Unit)? = remember(selectedCallback, radioButton) {
                selectedCallback?.let { callback -> { callback(radioButton) } }
            }
            RadioButtonRow(selected, modifier, label, icon, enabled, localCallback)
        }
    }
}
