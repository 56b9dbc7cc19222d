/*
 * Adds a modifier that reports a layout's visibility to a VisibilityObserver. Each global
 * positioning stores the full size and the size within the root bounds in remembered state. A
 * launched effect then passes these values to VisibilityChangeEffect. A disposable effect holds a
 * VisibilityEffectObserver over the same state. TaggedModifier users reach this through
 * applyVisibilityChange.
 */
package ui.visibility

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import app.ui.modifier.TaggedModifier
import app.ui.modifier.updateComposeModifier

fun Modifier.onVisibilityChange(onVisibilityChange: VisibilityObserver) = composed {

    // Remembered per composition so the sizes survive recomposition and can act as effect keys
    // below.
    val height = remember { mutableStateOf(0) }
    val width = remember { mutableStateOf(0) }
    val visibleHeight = remember { mutableStateOf(0f) }
    val visibleWidth = remember { mutableStateOf(0f) }
    // Keyed on Unit, so the observer is created once and only disposed when the modifier leaves
    // composition.
    DisposableEffect(
        key1 = Unit,
    ) {
        VisibilityEffectObserver(
            onVisibilityChange, width, height, visibleHeight, visibleWidth
        )
    }
    val density = LocalDensity.current
    // Any change in measured or visible size, or in density, cancels the running effect and
    // restarts it with the current values.
    LaunchedEffect(
        width.value, height.value, visibleWidth.value, visibleHeight.value, density
    ) {
        VisibilityChangeEffect(
            density,
            onVisibilityChange,
            visibleWidth,
            visibleHeight,
            width,
            height,
        )
    }

    this.onGloballyPositioned {
        // Skips detached coordinates so that stale bounds are not written.
        if (it.isAttached.not()) return@onGloballyPositioned
        val boundsInRoot = it.boundsInRoot()
        height.value = it.size.height
        width.value = it.size.width
        // boundsInRoot is clipped by ancestors; for example, a 100px-tall item with 30px scrolled
        // out of view gives height 100 and visibleHeight 70.
        visibleHeight.value = boundsInRoot.bottom - boundsInRoot.top
        visibleWidth.value = boundsInRoot.right - boundsInRoot.left
    }
}

/**
 * Handles visibility change event on the [TaggedModifier].
 */
fun TaggedModifier.applyVisibilityChange(onVisibilityChange: VisibilityObserver): TaggedModifier {
    return updateComposeModifier {
        applyVisibilityModifier(
            onVisibilityChange, this
        )
    }
}

/**
 * Applies a visibility change handler modifier to the base modifier.
 */
private fun applyVisibilityModifier(
    onVisibilityChange: VisibilityObserver, modifier: Modifier
): Modifier {
    return modifier.onVisibilityChange(
        onVisibilityChange = onVisibilityChange
    )
}
