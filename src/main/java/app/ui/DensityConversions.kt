/*
 * Converts between Dp and pixel values through a Density, each as a composable reading
 * LocalDensity or a plain function taking a Density; Dp.Unspecified yields zero pixels.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

@Composable
fun Dp.dpToPxOrZero(): Int =
    if (this == Dp.Unspecified) 0 else dpToPxOrZero(LocalDensity.current)

/**
 * roundToPx rounds to the nearest whole pixel, so 1.5.dp at density 2 gives 3.
 */
fun Dp.dpToPxOrZero(density: Density): Int =
    if (this == Dp.Unspecified) 0 else with(density) { this@dpToPxOrZero.roundToPx() }

@Composable
fun Float.dpToDp(): Dp {
    val density = LocalDensity.current
    return this.dpToDp(density)
}

fun Float.dpToDp(density: Density): Dp {
    return with(density) { this@dpToDp.toDp() }
}

/**
 * Delegates to dpToDp; both treat the Float as pixels, because toDp divides by density.
 */
@Composable
fun Float.pxToDp(): Dp = dpToDp(LocalDensity.current)

@Composable
fun Int.pxToDp(): Dp {
    val density = LocalDensity.current
    return this.pxToDp(density)
}

fun Int.pxToDp(density: Density): Dp {
    return with(density) { this@pxToDp.toDp() }
}

@Composable
fun Dp.dpToPx(): Float =
    if (this == Dp.Unspecified) 0f else dpToPx(LocalDensity.current)

fun Dp.dpToPx(density: Density): Float =
    if (this == Dp.Unspecified) 0f else with(density) { this@dpToPx.toPx() }
