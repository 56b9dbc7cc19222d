/*
 * Wraps the foundation Box so callers pass a Modifier2, which is turned into a Compose Modifier
 * with toModifier. BoxWithAlignment also forwards alignment and the min-constraints flag, and runs
 * its content on a BoxScopeModifiers built around the Box scope.
 */
package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.ui.modifier.toModifier

@Composable
fun Box(modifier: Modifier2) {
    androidx.compose.foundation.layout.Box(
        modifier = modifier.toModifier()
    )
}

@Composable
fun BoxWithAlignment(
    modifier: Modifier2 = Modifier2.Companion,
    alignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScopeModifiers.() -> Unit) = androidx.compose.foundation.layout.Box(
    modifier = modifier.toModifier(),
    contentAlignment = alignment,
    propagateMinConstraints = propagateMinConstraints) {
    content.invoke(
        remember {
            BoxScopeModifiers(
                base = this
            )
        })
}
