/*
 * Wraps Compose BoxWithConstraints so callers pass the app's Modifier2 and write content against a
 * ConstraintsSnapshot instead of the raw constraints scope.
 */
package app.ui.layout

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.ui.modifier.toModifier

@Composable
fun boxWithConstraints(
    modifier: Modifier2 = Modifier2,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable ConstraintsSnapshot.() -> Unit
) {
    // Only the modifier needs converting to a Compose Modifier; alignment and min-constraint
    // propagation pass through unchanged.
    BoxWithConstraints(
        modifier = modifier.toModifier(),
        contentAlignment = contentAlignment,
        propagateMinConstraints = propagateMinConstraints
    ) {
        // Recreated only when the scope instance changes
        val snapshot = remember(this) { ConstraintsSnapshot(this) }
        // The content runs with the snapshot as its receiver, so it sees only what
        // ConstraintsSnapshot exposes.
        snapshot.content()
    }
}
