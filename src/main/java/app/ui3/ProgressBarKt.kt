/*
 * Draws a rating-style progress on a 0..5 scale in two forms: a rounded bar on a Canvas, and a row
 * of five icons that each fill with their share of an animated value. SegmentedRow can also report
 * a tapped segment as a whole-number value from 1 to 5.
 */
package app.ui3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.min
import layout.HtgRow
import components.HtgSpacer

@Composable
fun ProgressLine(progress: Float, modifier: Modifier = Modifier, colors: RatingColors = RatingColors.remember()) {
    val canvasModifier = Modifier.height(6.dp).width(84.dp).then(modifier)
    // The Path is remembered across recompositions and reset before each stroke, so one object
    // serves both the track and the filled part on every draw.
    val cache by remember { mutableStateOf(Path()) }
    Canvas(modifier = canvasModifier) {
        val maxProgress = 5f
        // Progress is clamped to 0..5, then scaled to the width. For example, 2.5 on an
        // 84-unit-wide canvas gives 16.8 * 2.5 = 42, which is half the bar.
        val segment = (size.width / maxProgress * progress.coerceIn(0f, maxProgress))
        val stroke = Stroke(width = size.height, cap = StrokeCap.Round)
        val centre = size.height / 2

        cache.reset()
        cache.moveTo(0f, centre)
        cache.lineTo(size.width, centre)
        drawPath(cache, color = colors.inactiveColor, style = stroke)

        // The inactive track is always drawn first, so the active stroke paints over it from the
        // left edge.
        if (progress > 0f) {
            cache.reset()
            cache.moveTo(0f, centre)
            cache.lineTo(segment, centre)
            drawPath(cache, color = colors.activeColor, style = stroke)
        }
    }
}

@Composable
fun SegmentedRow(
    progress: Float,
    modifier: Modifier = Modifier,
    activeColor: ButtonColor = ButtonColor.Primary,
    inactiveColor: ButtonColor = ButtonColor.GreyLight,
    spacing: ContentWidth = ContentWidth.Tight,
    size: IconSize = IconSize.Medium16,
    onClick: ((Float) -> Unit)? = null
) {
    // Segments fill smoothly toward a new progress value instead of jumping to it.
    val rowProgress = animateFloatAsState(progress)
    HtgRow(
        modifier = modifier
    ) {
        // Five segments; each one shows the part of the animated progress that falls into it
        repeat(5) { i ->
            val click = if (onClick != null) {
                { onClick((i + 1).toFloat()) }
            } else {
                null
            }
            // Each icon gets the animated value minus its index, capped at 1. For example, 2.4
            // gives 1, 1, 0.4, -0.6 and -1.6.
            Icon(
                progress = min(1f, rowProgress.value - i),
                color = activeColor,
                inactiveColor = inactiveColor,
                iconSize = size,
                onClick = click
            )
            // Spacers go only between segments, so there are four of them for five icons.
            if (i < 4) {
                HtgSpacer(width = spacing.width())
            }
        }
    }
}
