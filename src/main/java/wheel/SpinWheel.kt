/*
 * Draws a square, tappable fortune wheel on a Canvas and animates it so it stops on a picked
 * voucher. A tap sets a local request flag and forwards the request to the caller. The caller
 * later passes the picked label, which starts a LaunchedEffect that animates one shared rotation
 * Animatable. The Canvas reads that rotation while drawing, so the segments and labels turn with
 * it. The border, hub and pointer are drawn afterwards without rotation, so they stay fixed.
 * onVoucherPresented runs once the animation has finished.
 */
package wheel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import theme.HtgTheme

/**
 * Extra full rounds added to every spin, so the wheel visibly turns before it settles; with 5,
 * each spin covers between four and six rounds in all.
 */
private const val FULL_TURNS = 5
/**
 * Length of the whole spin; FastOutSlowInEasing makes the wheel slow down towards the end.
 */
private const val SPIN_DURATION_MS = 4000

/**
 * The fortune wheel: one segment per voucher label, with a pointer at the top. A tap asks for a spin
 * through [onSpinClicked] (only while no voucher is picked); once [totalVouchersLabel], the picked
 * voucher's label, is known the wheel turns a few full rounds and stops with that voucher under the
 * pointer, then calls [onVoucherPresented].
 */
@Composable
fun spinWheelWrapper(
    vouchers: List<String>,
    totalVouchersLabel: String?,
    onVoucherPresented: () -> Unit,
    onSpinClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Rotation in degrees, kept across recompositions. It starts at 0 and each spin only adds to
    // it, so it never goes negative.
    val rotation = remember { Animatable(0f) }
    // Set on the first tap and used in the clickable's enabled check. Together with a non-null
    // totalVouchersLabel, it stops further taps while a pick is awaited or shown.
    var spinRequested by remember { mutableStateOf(false) }
    // The effect below keeps running across recompositions, so it reads the callback through this
    // state to call the newest onVoucherPresented rather than the one it captured.
    val presented by rememberUpdatedState(onVoucherPresented)
    // At least one segment, so the sweep never divides by zero. An empty list draws one
    // full-circle segment with no label.
    val segmentCount = vouchers.size.coerceAtLeast(1)
    // For example, 8 vouchers give 45 degrees per segment.
    val sweep = 360f / segmentCount

    // A change to either key cancels a running spin and starts again. A cancelled animateTo
    // throws, so presented() is then skipped.
    LaunchedEffect(totalVouchersLabel, vouchers) {
        val index = vouchers.indexOf(totalVouchersLabel)
        // Nothing turns until a label is picked and found in the list. indexOf takes the first
        // match, so duplicate labels always stop on the first of them.
        if (totalVouchersLabel == null || index < 0) return@LaunchedEffect
        // Segment i is drawn from -90 + i * sweep (the top) clockwise; turning the wheel by
        // -(i + 0.5) * sweep brings its middle under the pointer.
        val base = rotation.value - rotation.value % 360f
        // With 8 vouchers, index 2 and rotation 0: base 0, target = 0 + 1800 + (360 - 112.5) =
        // 2047.5, which leaves segment 2's middle under the pointer. Because base drops the
        // partial turn, the target always lies 1440 to 2160 degrees ahead of the current rotation.
        val target = base + FULL_TURNS * 360f + (360f - (index + 0.5f) * sweep)
        rotation.animateTo(target, tween(SPIN_DURATION_MS, easing = FastOutSlowInEasing))
        // Runs only after animateTo returns, that is, once the wheel has stopped.
        presented()
    }

    val textMeasurer = rememberTextMeasurer()
    val labelStyle = HtgTheme.typography.caption.copy(color = HtgTheme.colors.neutral)
    // Segments alternate by index, so with an odd count the last and the first segment share a
    // colour where they meet.
    val segmentColors = listOf(HtgTheme.colors.background.primary, HtgTheme.colors.background.secondary)
    val borderColor = HtgTheme.colors.brand
    val pointerColor = HtgTheme.colors.brand

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clickable(enabled = totalVouchersLabel == null && !spinRequested && vouchers.isNotEmpty()) {
                // Set before the callback, so a second tap is already disabled on the next
                // recomposition.
                spinRequested = true
                onSpinClicked()
            },
    ) {
        Canvas(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
            // minDimension keeps the wheel round even if the canvas is not square.
            val diameter = size.minDimension
            val radius = diameter / 2f
            val center = Offset(size.width / 2f, size.height / 2f)
            val topLeft = Offset(center.x - radius, center.y - radius)
            // Reading rotation.value inside the draw block makes each animation frame redraw only
            // the canvas.
            rotate(rotation.value, center) {
                for (i in 0 until segmentCount) {
                    // Arc angles run clockwise from three o'clock, so -90 starts segment 0 at the
                    // top, under the pointer.
                    drawArc(
                        color = segmentColors[i % segmentColors.size],
                        startAngle = -90f + i * sweep,
                        sweepAngle = sweep,
                        useCenter = true,
                        topLeft = topLeft,
                        size = Size(diameter, diameter),
                    )
                }
                // Labels come from the real list only, so the single placeholder segment of an
                // empty list stays blank.
                vouchers.forEachIndexed { i, label ->
                    val layout = textMeasurer.measure(
                        text = label,
                        style = labelStyle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        constraints = Constraints(maxWidth = (radius * 0.7f).toInt().coerceAtLeast(1)),
                    )
                    // Each label runs along its segment's middle, from near the hub to the rim.
                    rotate(-90f + (i + 0.5f) * sweep, center) {
                        // Text starts at 25% of the radius from the centre and may span 70%, so it
                        // ends by 95%, inside the rim. It is centred vertically on the segment's
                        // middle ray.
                        translate(
                            left = center.x + radius * 0.25f,
                            top = center.y - layout.size.height / 2f,
                        ) {
                            drawText(layout)
                        }
                    }
                }
            }
            // The ring is 4% of the radius wide, centred on the rim.
            drawCircle(color = borderColor, radius = radius, center = center, style = Stroke(width = radius * 0.04f))
            drawCircle(color = borderColor, radius = radius * 0.1f, center = center)
            // Triangle drawn outside the rotation so it stays fixed at the top. Its base sits 2%
            // of the radius above the rim and is 14% wide, and its tip reaches 14% of the radius
            // inside the wheel.
            val pointer = Path().apply {
                moveTo(center.x - radius * 0.07f, center.y - radius - radius * 0.02f)
                lineTo(center.x + radius * 0.07f, center.y - radius - radius * 0.02f)
                lineTo(center.x, center.y - radius + radius * 0.14f)
                close()
            }
            drawPath(pointer, color = pointerColor)
        }
    }
}
