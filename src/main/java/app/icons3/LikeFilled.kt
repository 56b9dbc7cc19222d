/*
 * Builds a filled two-part glyph as a Compose ImageVector and returns it through icon(), which
 * calls createLikeFilled with its default color from LocalIconColors.current.primary, so a running
 * composition is needed. The path is DislikeFilled's path turned 180 degrees inside the same
 * 16-unit viewport. Each call builds a new 16 dp square vector.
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
 * Main icon provider for LikeFilled.
 */
class LikeFilled : IconProvider {
  /**
   * Passes no color, so the primary color from LocalIconColors applies; call createLikeFilled
   * directly to tint it differently.
   */
  @Composable
  override fun icon(): ImageVector = createLikeFilled()

  /**
   * Factory function for filled icon: LikeFilled
   *
   * @param color The fill color for the icon
   * @return The ImageVector for the icon
   */
  @Composable
  fun createLikeFilled(
    color: Color = LocalIconColors.current.primary
  ): ImageVector = ImageVector.Builder(
    name = "LikeFilled",
    defaultWidth = 16.0.dp,
    defaultHeight = 16.0.dp,
    viewportWidth = 16f,
    viewportHeight = 16f
  ).apply {
    path(
      fill = SolidColor(color),
      pathFillType = PathFillType.EvenOdd
    ) {
      // Each point equals 16 minus the matching DislikeFilled point. For example, (8.9402, 1.3086)
      // = (16 − 7.0598, 16 − 14.6914), which turns the glyph 180 degrees about the viewport centre
      // (8, 8).
      moveTo(8.9402f, 1.3086f)
      curveTo(8.8037f, 1.3086f, 8.6815f, 1.3933f, 8.6336f, 1.5211f)
      lineTo(7.1655f, 5.436f)
      curveTo(7.0616f, 5.7129f, 6.8734f, 5.9501f, 6.6274f, 6.1142f)
      lineTo(5.7152f, 6.7222f)
      curveTo(5.4621f, 6.891f, 5.31f, 7.1751f, 5.31f, 7.4794f)
      // verticalLineTo keeps the current x of 5.31, which gives the same edge as DislikeFilled's
      // lineTo(10.69, 3.7385) after the 16-minus mapping.
      verticalLineTo(12.2615f)
      curveTo(5.31f, 12.7044f, 5.6289f, 13.083f, 6.0654f, 13.1582f)
      lineTo(10.7977f, 13.9742f)
      curveTo(12.1879f, 14.2139f, 13.5222f, 13.3224f, 13.8329f, 11.9464f)
      lineTo(14.7767f, 7.7668f)
      curveTo(14.9871f, 6.8349f, 14.2786f, 5.9486f, 13.3233f, 5.9486f)
      horizontalLineTo(10.5369f)
      curveTo(9.9574f, 5.9486f, 9.5563f, 5.3698f, 9.7598f, 4.8272f)
      lineTo(10.3282f, 3.3115f)
      curveTo(10.6916f, 2.3424f, 9.9752f, 1.3086f, 8.9402f, 1.3086f)
      close()
      // The second subpath spans x 1.25 to 4.81, while the first starts at x 5.31, so the parts
      // don't overlap and even-odd fills both solid.
      moveTo(2.16f, 7.1086f)
      curveTo(1.6574f, 7.1086f, 1.25f, 7.516f, 1.25f, 8.0186f)
      verticalLineTo(12.0786f)
      curveTo(1.25f, 12.5812f, 1.6574f, 12.9886f, 2.16f, 12.9886f)
      horizontalLineTo(3.9f)
      curveTo(4.4022f, 12.9886f, 4.8094f, 12.5815f, 4.81f, 12.0794f)
      lineTo(4.81f, 8.0175f)
      curveTo(4.8094f, 7.5154f, 4.4022f, 7.1086f, 3.9f, 7.1086f)
      horizontalLineTo(2.16f)
      close()
    }
  }.build()
}
