/*
 * Lays out a remote-config edit dialog's action row: Save, Cancel and, pushed to the trailing
 * edge, a fading Restore default button. All of them read the edit text held in state. Save and
 * Restore finish through saveAndClose, while Cancel calls onClose(null) and leaves state
 * untouched.
 */
package com.teldevo.feature.profile.admin

import android.content.Context
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui3.ButtonStyle
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.ui3.StyledButton
import content.ComposableContent
import app.ui.layout.RowScopeWrapper
import app.theme2.CompositionLocals

internal class EditDialogButtons(
    private val item: AdminSettingsViewModel.State.Item.RemoteConfigItem,
    private val onClose: (Any?) -> Unit,
    private val state: MutableState<String>,
    private val context: Context,
) : ComposableContent<RowScopeWrapper> {

    @Composable
    override fun invoke(row: RowScopeWrapper) {
        val editValue = readEditValue(state)

        // Save is enabled only while isValidConfigValue accepts the current text; reading state
        // here makes each edit recompose the row and check the text again.
        val hasChanges = isValidConfigValue(item, editValue)

        StyledButton(
            onClick = { saveAndClose(item, onClose, context, state) },
            text = "Save",
            style = ButtonStyle.Neutral,
            enabled = hasChanges,
        )

        SizedSpacer(width = CompositionLocals.typography.rowSpacingHorizontal)

        StyledButton(
            onClick = { onClose(null) },
            text = "Cancel",
            style = ButtonStyle.Text,
        )

        // The weight(1f) spacer absorbs the leftover row width, pushing the next button to the
        // end.
        SizedSpacer(modifier = with(row) { SpacerModifier.weight(1f) })
        // Restore default button - only show if current value is different from default
        row.AnimatedVisibility(
            visible = item.value.toString() != readEditValue(state),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            StyledButton(
                onClick = {
                    // Restore default value
                    writeEditValue(state, item.value.toString())
                    saveAndClose(item, onClose, context, state)
                },
                text = "Restore default",
                style = ButtonStyle.Text,
            )
        }
    }
}
