/*
 * Builds the brand icon as a vector image of two stacked layers: a square filled with a solid
 * color, then an identical square painted with a linear gradient that fades to transparent. The
 * icon() call delegates to createBrandIcon, whose default colors are read from the
 * LocalGradientColors composition local, so it must be called during composition.
 */
package app.ui.icons2

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider
import app.theme3.LocalGradientColors

class BrandPrimaryGradientIcon : IconProvider {
  private companion object {
    /**
     * The viewport equals the 112 dp default size, so one path unit maps to one dp.
     */
    const val SIZE_DP: Int = 112
    const val VIEWPORT_SIZE: Float = SIZE_DP.toFloat()
  }

  @Composable
  override fun icon(): ImageVector = createBrandIcon()

  /**
   * Builds a square filled with [color] and covered by a fading gradient of [gradientColor].
   */
  @Composable
  fun createBrandIcon(
    color: Color = LocalGradientColors.current.primaryNormal,
    gradientColor: Color = LocalGradientColors.current.primaryExtraLight,
  ): ImageVector {
    return ImageVector.Builder(
      name = "BrandPrimaryGradient",
      defaultWidth = 112.dp,
      defaultHeight = 112.dp,
      viewportWidth = VIEWPORT_SIZE,
      viewportHeight = VIEWPORT_SIZE,
    ).apply {
      // The solid base layer is drawn first, so the gradient path below paints over it.
      path(
        fill = SolidColor(color),
        stroke = null,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        fillAlpha = 1f,
        strokeAlpha = 1f,
      ) {
        // Traces the whole viewport clockwise from the origin: right 112, down 112, left 112, then
        // closes.
        moveTo(x = 0f, y = 0f)
        horizontalLineToRelative(dx = VIEWPORT_SIZE)
        verticalLineToRelative(dy = VIEWPORT_SIZE)
        horizontalLineToRelative(dx = -VIEWPORT_SIZE)
        close()
      }
      // The gradient runs from (116, 131) to (67, 10.5), both partly outside the 112-unit square,
      // so only part of the ramp from alpha 0.7294118 to 0 is visible.
      path(
        fill = Brush.linearGradient(
          *arrayOf(
            0f to gradientColor.copy(
              alpha = 0.7294118f
            ),
            1f to gradientColor.copy(alpha = 0f),
          ),
          start = Offset(x = 116f, y = 131f),
          end = Offset(x = 67f, y = 10.5f),
        ),
        stroke = null,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        fillAlpha = 1f,
        strokeAlpha = 1f,
      ) {
        // Same square as the base layer, so the gradient covers the whole icon.
        moveTo(x = 0f, y = 0f)
        horizontalLineToRelative(dx = VIEWPORT_SIZE)
        verticalLineToRelative(dy = VIEWPORT_SIZE)
        horizontalLineToRelative(dx = -VIEWPORT_SIZE)
        close()
      }
    }.build()
  }
}
