/*
 * Scrolls a container once by the offset its element first reports in its parent. While the saved
 * delta is zero, a layout callback fills it in. Once the delta is nonzero, the callback is
 * dropped. While a saved visible flag is still true, an animated scroll by that delta is launched
 * and then the flag is cleared, so later compositions and restorations do not scroll again.
 */
package app.ui.material

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent

/**
 * Records this element's position in its parent (x when [horizontal], else y)
 * and scrolls [scrollState] by it once.
 */
fun Modifier.withScrollEdgeEffect(scrollState: ScrollState, horizontal : Boolean): Modifier = composed {
    val delta = rememberSaveable { createDeltaState() }
    val isVisible = rememberSaveable { createVisibleState() }

    // Needs both a recorded nonzero offset and the flag still set; an element sitting at offset 0
    // keeps the delta at 0 and never scrolls.
    if (readDelta(delta) != 0f && readVisible(isVisible)) {
        LaunchedEffect(readDelta(delta)) {
            scrollState.animateScrollBy(readDelta(delta))
            updateVisible(isVisible, false)
        }
    }

    // The position callback stays attached only until a nonzero offset is stored, e.g. y = 240f
    // with horizontal false, which then triggers a single 240-pixel animated scroll.
    this.then(
        if (readDelta(delta) == 0f) {
            Modifier.onGloballyPositioned { coordinates ->
                val position = coordinates.positionInParent()
                updateDeltaFromPosition(horizontal, delta, position)
            }
        } else Modifier
    )
}

private fun createDeltaState(): MutableFloatState = mutableFloatStateOf(0f)

private fun createVisibleState(): MutableState<Boolean> = mutableStateOf(true)

private fun readDelta(delta: MutableFloatState): Float = delta.floatValue

private fun updateDelta(delta: MutableFloatState, value: Float) {
    delta.floatValue = value
}

private fun readVisible(isVisible: MutableState<Boolean>): Boolean = isVisible.value

private fun updateVisible(isVisible: MutableState<Boolean>, value: Boolean) {
    isVisible.value = value
}

private fun updateDeltaFromPosition(
    horizontal: Boolean,
    delta: MutableFloatState,
    position: androidx.compose.ui.geometry.Offset
) {
    updateDelta(
        delta,
        if (horizontal) {
            position.x
        } else {
            position.y
        }
    )
}
