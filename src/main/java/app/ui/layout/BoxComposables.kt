package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.ui.modifier.ModifierUpdater

@Composable
fun Box(modifier: Modifier2) {
    // With no content, the converted modifier alone decides size and drawing.
    androidx.compose.foundation.layout.Box(
        modifier = ModifierUpdater.toModifier(modifier)
    )
}

@Composable
fun BoxWithAlignment(
    modifier: Modifier2 = Modifier2.Companion,
    alignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScopeModifiers.() -> Unit) = androidx.compose.foundation.layout.Box(
    modifier = ModifierUpdater.toModifier(modifier),
    contentAlignment = alignment,
    propagateMinConstraints = propagateMinConstraints) {
    content.invoke(
        remember {
            BoxScopeModifiers(
                boxScopeInstance = this
            )
        })
}
