/*
 * Builds an outline glyph as a Compose ImageVector and returns it through icon(), which calls
 * createDislikeOutline with its default color. The outline is not a stroke: it is one filled path
 * whose inner contours cut holes, so the visible line width is set by the gaps between contours.
 * The default color reads LocalIconColors.current.primary, so a running composition is needed.
 * Each call builds a new 16 dp square vector on a 16-unit viewport.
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
 * Main icon provider for DislikeOutline.
 */
class DislikeOutline : IconProvider {
  /**
   * With no argument, the vector uses the primary color from LocalIconColors, the same default
   * createDislikeFilled uses; pass a color to createDislikeOutline to override it.
   */
  @Composable
  override fun icon(): ImageVector = createDislikeOutline()

  /**
   * Factory function for outline icon: DislikeOutline
   *
   * @param color The fill color for the icon
   * @return The ImageVector for the icon
   */
  @Composable
  fun createDislikeOutline(
    color: Color = LocalIconColors.current.primary
  ): ImageVector = ImageVector.Builder(
    name = "Dislike",
    defaultWidth = 16.0.dp,
    defaultHeight = 16.0.dp,
    viewportWidth = 16f,
    viewportHeight = 16f
  ).apply {
    // Even-odd filling creates the outline. The second and third subpaths lie inside the first, so
    // points in them are crossed twice and stay unpainted, and only the band between contours is
    // filled.
    path(
      fill = SolidColor(color),
      pathFillType = PathFillType.EvenOdd
    ) {
      // Outer contour. Its points range from about x 0.18 to 15.5 and y 0.98 to 15.44, so it
      // encloses both holes that follow.
      moveTo(11.2017f, 9.3756f)
      curveTo(11.0772f, 9.5821f, 10.9075f, 9.7621f, 10.7008f, 9.8998f)
      lineTo(9.7887f, 10.5079f)
      curveTo(9.6735f, 10.5847f, 9.5854f, 10.6957f, 9.5368f, 10.8253f)
      lineTo(8.0687f, 14.7403f)
      curveTo(7.911f, 15.1609f, 7.509f, 15.4395f, 7.0598f, 15.4395f)
      curveTo(5.5012f, 15.4395f, 4.4223f, 13.8827f, 4.9696f, 12.4232f)
      lineTo(5.538f, 10.9075f)
      curveTo(5.5576f, 10.8552f, 5.5189f, 10.7995f, 5.4631f, 10.7995f)
      lineTo(2.6767f, 10.7995f)
      curveTo(1.2405f, 10.7995f, 0.1754f, 9.467f, 0.4917f, 8.0661f)
      lineTo(1.4355f, 3.8865f)
      curveTo(1.8342f, 2.121f, 3.5461f, 0.9773f, 5.3297f, 1.2848f)
      lineTo(10.062f, 2.1007f)
      curveTo(10.4512f, 2.1678f, 10.7892f, 2.3671f, 11.033f, 2.6477f)
      curveTo(11.3215f, 2.4054f, 11.6937f, 2.2594f, 12.1f, 2.2594f)
      lineTo(13.84f, 2.2594f)
      curveTo(14.7568f, 2.2594f, 15.5f, 3.0027f, 15.5f, 3.9195f)
      lineTo(15.5f, 7.9795f)
      curveTo(15.5f, 8.8962f, 14.7568f, 9.6395f, 13.84f, 9.6395f)
      lineTo(12.1f, 9.6395f)
      curveTo(11.769f, 9.6395f, 11.4606f, 9.5426f, 11.2017f, 9.3756f)
      close()
      // The first hole stays within x 5.6 to 10.44 and y 2.05 to 14.44, inside the outer contour,
      // so even-odd removes it.
      moveTo(7.1323f, 14.3892f)
      curveTo(7.121f, 14.4194f, 7.0921f, 14.4395f, 7.0598f, 14.4395f)
      curveTo(6.1994f, 14.4395f, 5.6038f, 13.58f, 5.9059f, 12.7744f)
      lineTo(6.4743f, 11.2587f)
      curveTo(6.7391f, 10.5526f, 6.2171f, 9.7994f, 5.4631f, 9.7994f)
      lineTo(2.6767f, 9.7994f)
      curveTo(1.8817f, 9.7994f, 1.2921f, 9.0618f, 1.4672f, 8.2863f)
      lineTo(2.4109f, 4.1067f)
      curveTo(2.6924f, 2.8605f, 3.9007f, 2.0532f, 5.1598f, 2.2702f)
      lineTo(9.8921f, 3.0862f)
      curveTo(10.2087f, 3.1407f, 10.44f, 3.4153f, 10.44f, 3.7366f)
      lineTo(10.44f, 8.5186f)
      curveTo(10.44f, 8.7393f, 10.3297f, 8.9454f, 10.1461f, 9.0678f)
      lineTo(9.234f, 9.6759f)
      curveTo(8.9443f, 9.869f, 8.7227f, 10.1483f, 8.6005f, 10.4742f)
      lineTo(7.1323f, 14.3892f)
      close()
      // The second hole is a rounded rectangle from x 11.44 to 14.5 and y 3.26 to 8.64. The outer
      // edge sits at x 15.5 and y 2.26, so the band on those sides is 15.5 − 14.5 = 1 unit thick.
      moveTo(11.44f, 7.9802f)
      curveTo(11.4404f, 8.3444f, 11.7358f, 8.6395f, 12.1f, 8.6395f)
      lineTo(13.84f, 8.6395f)
      curveTo(14.2045f, 8.6395f, 14.5f, 8.344f, 14.5f, 7.9795f)
      lineTo(14.5f, 3.9195f)
      curveTo(14.5f, 3.5549f, 14.2045f, 3.2594f, 13.84f, 3.2594f)
      lineTo(12.1f, 3.2594f)
      curveTo(11.7358f, 3.2594f, 11.4404f, 3.5545f, 11.44f, 3.9186f)
      lineTo(11.44f, 7.9802f)
      close()
    }
  }.build()
}
