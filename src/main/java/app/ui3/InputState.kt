/*
 * Sealed state for a text input; Input carries the current text, its change callback, and the
 * keyboard options and actions.
 */
package app.ui3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Immutable

sealed class InputState {

    @Immutable
    data class Input(
        val value: String,
        val onValueChange: (String) -> Unit,
        val keyboardActions: KeyboardActions,
        val keyboardOptions: KeyboardOptions,
    ) : InputState()

}
