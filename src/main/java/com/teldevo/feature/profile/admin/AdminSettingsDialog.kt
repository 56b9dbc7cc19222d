/*
 * Wraps the caller's content in a dismissable dialog. Its body is a full-width column painted with
 * the theme's primary background in the medium shape and inset by medium spacing. The background
 * is applied before the padding, so the padding sits inside the painted shape instead of around
 * it.
 */
package com.teldevo.feature.profile.admin

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope as ColumnModifiable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier as Modifier3
import app.ui.layout.DismissableDialog
import layout.HtgColumn as ColumnLayout
import theme.HtgTheme as CompositionLocals

@Composable
fun AdminSettingsDialog(
    onDismissRequest: () -> Unit,
    content: @Composable ColumnModifiable.() -> Unit,
) {
    DismissableDialog(
        onDismissRequest = onDismissRequest,
        content = {
            ColumnLayout(
                modifier = Modifier3
                    .fillMaxWidth()
                    .background(
                        CompositionLocals.colors.background.primary,
                        CompositionLocals.shapes.medium,
                    )
                    .padding(CompositionLocals.spacing.medium),
                content = content,
            )
        },
    )
}
