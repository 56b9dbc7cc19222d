/*
 * Draws one settings row: a label and, when showReset is true, a Reset to default button pushed to
 * the trailing edge. invoke wraps a nested row at maximum intrinsic height and hands off to the
 * private SettingRowContent, an extension on RowScopeWrapper so its spacer can use row weight.
 */
package com.teldevo.feature.profile.admin

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui3.ButtonStyle
import app.ui3.ExtendedModifier
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.ui3.StyledButton
import components.StyledText
import content.ComposableContent
import layout.Box
import layout.BoxModifier
import app.ui.layout.Modifier2
import app.ui.layout.RowScopeWrapper
import layout.row
import app.theme2.CompositionLocals

internal class SettingRowContainer(
    private val label: String,
    private val showReset: Boolean,
    private val onReset: () -> Unit,
) : ComposableContent<RowScopeWrapper> {
    @Composable
    override fun invoke(row: RowScopeWrapper) {
        // IntrinsicSize.Max makes the row as tall as its tallest child, which gives fillMaxHeight
        // on the button's Box a bounded height to fill.
        row(mod = Modifier2.applyIntrinsicHeight(IntrinsicSize.Max)) {
            SettingRowContent(
                label = label,
                showReset = showReset,
                onReset = onReset,
            )
        }
    }

    @Composable
    private fun RowScopeWrapper.SettingRowContent(
        label: String,
        showReset: Boolean,
        onReset: () -> Unit,
    ) {
        StyledText(
            text = label,
            modifier = ExtendedModifier.padding(
                vertical = CompositionLocals.typography.rowSpacingHorizontal,
            ),
            style = CompositionLocals.textStyles.body,
        )

        // With showReset false only the label is drawn, at its natural width, and no spacer is
        // added.
        if (showReset) {
            SizedSpacer(modifier = SpacerModifier.weight(1f))
            // The Box fills the row height and centers the button, keeping it vertically aligned
            // with the label even when the label takes several lines.
            Box(
                modifier = BoxModifier.fillMaxHeight().padding(
                    horizontal = CompositionLocals.typography.rowSpacingHorizontal,
                ),
                contentAlignment = Alignment.Center,
            ) {
                StyledButton(
                    onClick = onReset,
                    text = "Reset to default",
                    style = ButtonStyle.Text,
                )
            }
        }
    }
}
