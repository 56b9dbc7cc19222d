/*
 * Shows a dialog for editing a power user ID, keeping the typed text in local Compose state and
 * reporting the outcome through one callback. The field starts from the current ID, and each
 * keystroke replaces the local copy. The dialog stores the value nowhere itself, so the caller
 * decides what to do with whatever it receives.
 */
package com.teldevo.feature.profile.admin

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import theme.HtgTheme as CompositionLocals
import layout.HtgRow
import components.HtgText
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui3.ButtonStyle
import androidx.compose.ui.Modifier as ComposeModifier
import app.ui3.OutlinedTextFieldString
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.ui3.Button as StyledButton

/**
 * onDismiss receives the typed ID from Save or the keyboard's Done action, an empty string from
 * Reset, and null from Cancel or the dialog's dismiss request. This lets callers tell clearing the
 * ID apart from abandoning the edit. For example, typing 42 over a current ID of 7 and pressing
 * Done reports 42, while Cancel reports null.
 */
@Composable
fun PowerUserIdDialog(
    currentPowerUserId: String,
    onDismiss: (String?) -> Unit,
) {
    // remember has no keys, so a later change to currentPowerUserId does not overwrite text
    // already typed while the dialog stays composed.
    var powerUserId by remember { mutableStateOf(currentPowerUserId) }
    // Save and Done read powerUserId when they are clicked, so they report the latest edit and not
    // the value present when the lambdas were built.
    AdminSettingsDialog(
        onDismissRequest = {
            onDismiss(null)
        },
        content = {
            HtgText(
                text = "Set Power User ID",
                style = CompositionLocals.typography.title,
            )
            SizedSpacer(height = CompositionLocals.spacing.medium)

            var textFieldValue = powerUserId
            var keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            )
            var keyboardActions = KeyboardActions(onDone = {
                onDismiss(powerUserId)
            })
            OutlinedTextFieldString(
                value = textFieldValue,
                onValueChange = { value ->
                    powerUserId = value
                },
                modifier = ComposeModifier.fillMaxWidth(),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
            )
            SizedSpacer(height = CompositionLocals.spacing.medium)

            HtgRow(
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    StyledButton(
                        onClick = { onDismiss(powerUserId) },
                        text = "Save",
                        style = ButtonStyle.Neutral,
                    )
                    SizedSpacer(width = CompositionLocals.spacing.medium)
                    StyledButton(
                        onClick = { onDismiss(null) },
                        text = "Cancel",
                        style = ButtonStyle.Text,
                    )
                    SizedSpacer(modifier = SpacerModifier.weight(1.0f))
                    StyledButton(
                        onClick = { onDismiss("") },
                        text = "Reset",
                        style = ButtonStyle.Text,
                    )
                },
            )
        }
    )
}
