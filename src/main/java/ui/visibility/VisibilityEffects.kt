package ui.visibility

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import app.tracking.impression.VisibilityState

/** Receives the on-screen state of an element whenever it changes. */
typealias VisibilityObserver = (VisibilityState) -> Unit

/**
 * The disposal side of [onVisibilityChange]: an element that leaves the composition is no longer on
 * screen, so the observer gets Hidden then.
 */
@Suppress("UNUSED_PARAMETER")
fun DisposableEffectScope.VisibilityEffectObserver(
    onVisibilityChange: VisibilityObserver,
    width: MutableState<Int>,
    height: MutableState<Int>,
    visibleHeight: MutableState<Float>,
    visibleWidth: MutableState<Float>,
): DisposableEffectResult = onDispose { onVisibilityChange(VisibilityState.Hidden) }

/**
 * Reports the element's current on-screen part from its measured size and its visible (clipped)
 * size in px: Hidden when nothing of it shows, else Visible with the sizes in dp and the visible
 * share of its area in percent.
 */
fun VisibilityChangeEffect(
    density: Density,
    onVisibilityChange: VisibilityObserver,
    visibleWidth: MutableState<Float>,
    visibleHeight: MutableState<Float>,
    width: MutableState<Int>,
    height: MutableState<Int>,
) {
    val w = width.value.toFloat()
    val h = height.value.toFloat()
    val vw = visibleWidth.value
    val vh = visibleHeight.value
    if (w <= 0f || h <= 0f || vw <= 0f || vh <= 0f) {
        onVisibilityChange(VisibilityState.Hidden)
        return
    }
    with(density) {
        onVisibilityChange(
            VisibilityState.Visible(
                widthDp = w.toDp().value,
                heightDp = h.toDp().value,
                visibleWidthDp = vw.toDp().value,
                visibleHeightDp = vh.toDp().value,
                visiblePercentage = vw * vh / (w * h) * 100f,
            )
        )
    }
}
