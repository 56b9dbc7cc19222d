package com.teldevo.feature.profile.admin

import androidx.compose.runtime.Composable
import app.theme2.CompositionLocals
import app.ui.layout.ColumnLayout
import app.ui.layout.ColumnModifiable
import app.ui.layout.DismissableDialog
import app.ui.layout.Modifier3

@Composable
fun AdminSettingsDialog(
    onDismissRequest: () -> Unit,
    content: @Composable ColumnModifiable.() -> Unit,
) {
    // Callers supply only their rows, which are placed in a full-width column with background
    // surface, regular shape and regular padding.
    DismissableDialog(
        onDismissRequest = onDismissRequest,
        content = {
            ColumnLayout(
                modifier = Modifier3
                    .fillMaxWidth()
                    .surfaceElevation(
                        CompositionLocals.colors.background,
                        CompositionLocals.shapes.regular,
                    )
                    .standardPadding(CompositionLocals.spacing.regular),
                content = content,
            )
        },
    )
}
