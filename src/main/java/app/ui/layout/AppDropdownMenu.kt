/*
 * Adapts the Material 3 DropdownMenu to take an Expandable state object instead of a Boolean.
 * Dismissal, offset, shape and column content pass through unchanged.
 */
package app.ui.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import app.ui.material.Expandable

/** A dropdown menu shown while [expandedState] is expanded. */
@Composable
fun AppDropdownMenu(
    expandedState: Expandable,
    onDismissRequest: () -> Unit,
    offset: DpOffset,
    shape: Shape,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The menu only closes when the caller's onDismissRequest updates that state.
    DropdownMenu(
        expanded = expandedState.isExpanded,
        onDismissRequest = onDismissRequest,
        offset = offset,
        shape = shape,
        content = content,
    )
}
