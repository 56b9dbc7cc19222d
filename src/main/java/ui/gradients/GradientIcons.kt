/*
 * Builds banner-shaped vector images from stacked rectangles that each cover the whole viewport,
 * painted with a solid colour or a linear gradient, and hands one out by button style. A 340 by 48
 * four-layer image is used in dark theme and a 328 by 48 three-layer image otherwise.
 * rememberGradientBrush picks between them from the theme and keeps the result in Compose state,
 * so a vector is rebuilt only when the dark flag changes.
 */
package ui.gradients

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui3.ButtonStyle
import app.theme2.CompositionLocals

internal class GradientIcons {
    /**
     * Four paths cover the same rectangle and are drawn in order, each later layer blended over
     * the earlier ones: a solid base, then gradients at fillAlpha 0.5, 0.7 and 0.1. Default size
     * equals the viewport, so one viewport unit is one dp when drawn unscaled.
     */
    private fun buildDarkGradient(): ImageVector =
        ImageVector.Builder(
            name = "Gradient-dark-mode-linear",
            defaultWidth = 340.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 340f,
            viewportHeight = 48f,
        ).apply {
            group(
                name = "",
                clipPathData = emptyList()
            ) {
                path(
                    fill = SolidColor(Color(4288712690)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Absolute commands trace the full 340 by 48 viewport; a single simple
                    // rectangle fills the same under either fill rule.
                    moveTo(340.0f, 0.0f)
                    horizontalLineTo(0.0f)
                    verticalLineTo(48.0f)
                    horizontalLineTo(340.0f)
                    verticalLineTo(0.0f)
                    close()
                }
                // The axis runs from y 139.412, below the image, to y 29.264 inside it, so only
                // the end part of the ramp shows. Ignoring the slight tilt, the bottom edge sits
                // at about (139.412 - 48) / 110.148 ≈ 0.83 of the ramp, and the band above y
                // 29.264 roughly takes the end colour because the default tile mode clamps.
                path(
                    fill = Brush.linearGradient(
                        0f to Color(4294956120),
                        1f to Color(16766040),
                        start = Offset(253.203f, 139.412f),
                        end = Offset(240.225f, 29.264f),
                    ),
                    fillAlpha = 0.5f,
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(340.0f, 0.0f)
                    horizontalLineTo(0.0f)
                    verticalLineTo(48.0f)
                    horizontalLineTo(340.0f)
                    verticalLineTo(0.0f)
                    close()
                }
                // Same layout as the layer above: with the axis from y 138.023 to 9.36339, the
                // bottom edge sits at roughly 0.70 of the ramp and the band above y 9.36 is
                // clamped to the end colour.
                path(
                    fill = Brush.linearGradient(
                        0f to Color(4294948014),
                        1f to Color(16757934),
                        start = Offset(368.378f, 138.023f),
                        end = Offset(326.202f, 9.36339f),
                    ),
                    fillAlpha = 0.7f,
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(340f, 0f)
                    horizontalLineTo(0f)
                    verticalLineTo(48f)
                    horizontalLineTo(340f)
                    verticalLineTo(0f)
                    close()
                }
                // This axis runs up from the bottom edge to y -18, past the top, so about the
                // first 48 / 66 ≈ 0.73 of the ramp is visible; the 0.508832 stop lands near y 48 -
                // 0.508832 × 66 ≈ 14.4.
                path(
                    fill = Brush.linearGradient(
                        0f to Color(4294737741),
                        0.508832f to Color(1375705457),
                        1f to Color(16777215),
                        start = Offset(192.784f, 48f),
                        end = Offset(200.5f, -18.0f),
                    ),
                    fillAlpha = 0.1f,
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(340.0f, 0.0f)
                    horizontalLineTo(0.0f)
                    verticalLineTo(48.0f)
                    horizontalLineTo(340.0f)
                    verticalLineTo(0.0f)
                    close()
                }
            }
        }.build()


    /**
     * Three layers over a 328 by 48 viewport, drawn in order: the base, a gradient left unfaded by
     * fillAlpha 1.0, and one at 0.1.
     */
    private fun buildGradient(): ImageVector =
        ImageVector.Builder(
            name = "Gradient",
            defaultWidth = 328.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 328f,
            viewportHeight = 48f
        ).apply {
            path(
                fill = SolidColor(Color(4284558030)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Relative moves from the origin trace the full rectangle: right 328, down 48,
                // back 328, then close.
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(328.0f)
                verticalLineToRelative(48.0f)
                horizontalLineToRelative(-328.0f)
                close()
            }
            // The start y of -9.22173e-06 is effectively the top edge and the axis ends at y 63,
            // below the image, so about 48 / 63 ≈ 0.76 of the ramp is visible and the 0.484375
            // stop falls near y 0.484375 × 63 ≈ 30.5.
            path(
                fill = Brush.linearGradient(
                    0f to Color(4284623822),
                    0.484375f to Color(4286136005),
                    1f to Color(4289753001),
                    start = Offset(249.0f, -9.22173e-06f),
                    end = Offset(258.0f, 63.0f),
                ),
                fillAlpha = 1.0f,
                stroke = null,

                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(328.0f)
                verticalLineToRelative(48.0f)
                horizontalLineToRelative(-328.0f)
                close()
            }
            // This axis spans almost exactly the image height, from the bottom edge up to y
            // 0.0201675, so the whole ramp is visible with its middle stop about halfway up.
            path(
                fill = Brush.linearGradient(
                    0f to Color(4294737741),
                    0.508832f to Color(1375705457),
                    1f to Color(16777215),
                    start = Offset(185.979f, 48.0f),
                    end = Offset(186.963f, 0.0201675f),
                ),
                fillAlpha = 0.1f,
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(328.0f)
                verticalLineToRelative(48.0f)
                horizontalLineToRelative(-328.0f)
                close()
            }
        }.build()

    @Composable
    fun rememberGradientBrush(variation: ButtonStyle): State<ImageVector?> {
        // Primary and Accent get a vector chosen by the theme's dark flag, and remember keyed on
        // that flag rebuilds it only when the flag changes. Every other style gets a remembered
        // state holding null, so callers must handle a null value.
        return when (variation) {
            ButtonStyle.Primary,
            ButtonStyle.Accent -> {
                val isDarkMode = CompositionLocals.theme.isDark()
                remember(isDarkMode) {
                    mutableStateOf(if (isDarkMode) buildDarkGradient() else buildGradient())
                }
            }

            else -> remember { mutableStateOf(null) }
        }
    }
}
