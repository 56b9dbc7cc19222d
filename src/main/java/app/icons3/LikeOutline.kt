/*
 * Builds an outline glyph as a Compose ImageVector and returns it through icon(), which calls
 * createLikeOutline with its default color from LocalIconColors.current.primary, so a running
 * composition is needed. Like DislikeOutline, it draws one filled path whose inner contours are
 * cut out by even-odd filling rather than by a stroke. Each point lies within about 0.001 units of
 * (16 − x, 16 − y) of the matching DislikeOutline point. Each call builds a new 16 dp square
 * vector.
 */
package app.icons3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors
import app.icons.core.IconProvider

/**
 * Main icon provider for LikeOutline.
 */
class LikeOutline : IconProvider {
  /**
   * Uses the default color from LocalIconColors; createLikeOutline takes an explicit color when
   * another tint is needed.
   */
  @Composable
  override fun icon(): ImageVector = createLikeOutline()

  /**
   * Factory function for outline icon: LikeOutline
   *
   * @param color The fill color for the icon
   * @return The ImageVector for the icon
   */
  @Composable
  fun createLikeOutline(
    color: Color = LocalIconColors.current.primary
  ): ImageVector = ImageVector.Builder(
    name = "Like",
    defaultWidth = 16.0.dp,
    defaultHeight = 16.0.dp,
    viewportWidth = 16f,
    viewportHeight = 16f
  ).apply {
    // Even-odd filling leaves the two inner subpaths unpainted because each lies inside the outer
    // contour, so only the band between the contours shows.
    path(
      fill = SolidColor(color),
      pathFillType = PathFillType.EvenOdd
    ) {
      // Outer contour. For example, (4.7983, 6.6234) sits near (16 − 11.2017, 16 − 9.3756) =
      // (4.7983, 6.6244), the first point of DislikeOutline's path.
      moveTo(4.7983f, 6.6234f)
      curveTo(4.9228f, 6.4169f, 5.0925f, 6.237f, 5.2992f, 6.0992f)
      lineTo(6.2113f, 5.4911f)
      curveTo(6.3265f, 5.4143f, 6.4146f, 5.3033f, 6.4632f, 5.1737f)
      lineTo(7.9313f, 1.2587f)
      curveTo(8.089f, 0.8382f, 8.491f, 0.5596f, 8.9402f, 0.5596f)
      curveTo(10.4988f, 0.5596f, 11.5777f, 2.1164f, 11.0304f, 3.5758f)
      lineTo(10.462f, 5.0915f)
      curveTo(10.4424f, 5.1438f, 10.4811f, 5.1996f, 10.5369f, 5.1996f)
      horizontalLineTo(13.3233f)
      curveTo(14.7595f, 5.1996f, 15.8246f, 6.5321f, 15.5083f, 7.933f)
      lineTo(14.5645f, 12.1126f)
      curveTo(14.1658f, 13.8781f, 12.4539f, 15.0218f, 10.6703f, 14.7142f)
      lineTo(5.938f, 13.8983f)
      curveTo(5.5487f, 13.8312f, 5.2108f, 13.6319f, 4.967f, 13.3513f)
      curveTo(4.6785f, 13.5936f, 4.3063f, 13.7396f, 3.9f, 13.7396f)
      horizontalLineTo(2.16f)
      curveTo(1.2432f, 13.7396f, 0.5f, 12.9964f, 0.5f, 12.0796f)
      verticalLineTo(8.0196f)
      curveTo(0.5f, 7.1028f, 1.2432f, 6.3596f, 2.16f, 6.3596f)
      horizontalLineTo(3.9f)
      curveTo(4.231f, 6.3596f, 4.5394f, 6.4564f, 4.7983f, 6.6234f)
      close()
      // The first hole stays within about x 5.56 to 10.40 and y 1.56 to 13.95, inside the outer
      // contour, so it is subtracted.
      moveTo(8.8677f, 1.6098f)
      curveTo(8.879f, 1.5796f, 8.9079f, 1.5596f, 8.9402f, 1.5596f)
      curveTo(9.8006f, 1.5596f, 10.3962f, 2.419f, 10.0941f, 3.2247f)
      lineTo(9.5257f, 4.7404f)
      curveTo(9.2609f, 5.4464f, 9.7829f, 6.1996f, 10.5369f, 6.1996f)
      horizontalLineTo(13.3233f)
      curveTo(14.1183f, 6.1996f, 14.7079f, 6.9372f, 14.5328f, 7.7127f)
      lineTo(13.5891f, 11.8923f)
      curveTo(13.3076f, 13.1385f, 12.0993f, 13.9459f, 10.8402f, 13.7288f)
      lineTo(6.1079f, 12.9129f)
      curveTo(5.7913f, 12.8583f, 5.56f, 12.5837f, 5.56f, 12.2625f)
      verticalLineTo(7.4804f)
      curveTo(5.56f, 7.2597f, 5.6703f, 7.0536f, 5.8539f, 6.9312f)
      lineTo(6.766f, 6.3231f)
      curveTo(7.0557f, 6.13f, 7.2773f, 5.8508f, 7.3995f, 5.5248f)
      lineTo(8.8677f, 1.6098f)
      close()
      // The second hole runs from x 1.5 to 4.56 and y 7.36 to 12.74. The outer edge lies at x 0.5
      // and y 13.74, so the band on those sides is 1 unit thick.
      moveTo(4.56f, 8.0188f)
      curveTo(4.5596f, 7.6546f, 4.2642f, 7.3596f, 3.9f, 7.3596f)
      horizontalLineTo(2.16f)
      curveTo(1.7955f, 7.3596f, 1.5f, 7.6551f, 1.5f, 8.0196f)
      verticalLineTo(12.0796f)
      curveTo(1.5f, 12.4441f, 1.7955f, 12.7396f, 2.16f, 12.7396f)
      horizontalLineTo(3.9f)
      curveTo(4.2642f, 12.7396f, 4.5596f, 12.4445f, 4.56f, 12.0804f)
      verticalLineTo(8.0188f)
      close()
    }
  }.build()
}
