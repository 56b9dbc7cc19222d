package app.booking.offer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.theme2.CompositionLocals
import app.ui.layout.AnimatedColumnScope
import app.ui.layout.ColumnLayout
import app.ui.layout.Modifier3
import app.ui.modifier.SizeModifierHelpers.Companion.fillMaxWidth

/**
 * This adds a subtle card-shaped border and centres children horizontally. It adds no padding, so
 * callers supply their own inner spacing.
 */
@Composable
fun CenteredColumn(
    content: @Composable AnimatedColumnScope.() -> Unit
) {
    ColumnLayout.Column(
        modifier = Modifier3
            .fillMaxWidth()
            .border(
                CompositionLocals.dimensions.borderWidth,
                CompositionLocals.colors.outline.subtle,
                CompositionLocals.shapes.card
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}
