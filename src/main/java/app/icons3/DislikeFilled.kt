/*
 * Builds a filled two-part glyph as a Compose ImageVector and hands it out through icon(), which
 * calls createDislikeFilled with its default color. That default reads
 * LocalIconColors.current.primary, so both calls need a running composition. Each call builds a
 * new 16 dp square vector whose 16-unit viewport maps one path unit to one dp.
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
 * Main icon provider for DislikeFilled.
 */
class DislikeFilled : IconProvider {
  /**
   * Passes no color, so the result takes the primary color from LocalIconColors; call
   * createDislikeFilled directly for any other tint.
   */
  @Composable
  override fun icon(): ImageVector = createDislikeFilled()

  /**
   * Factory function for filled icon: DislikeFilled
   *
   * @param color The fill color for the icon
   * @return The ImageVector for the icon
   */
  @Composable
  fun createDislikeFilled(
    color: Color = LocalIconColors.current.primary
  ): ImageVector = ImageVector.Builder(
    name = "DislikeFilled",
    defaultWidth = 16.0.dp,
    defaultHeight = 16.0.dp,
    viewportWidth = 16f,
    viewportHeight = 16f
  ).apply {
    path(
      fill = SolidColor(color),
      pathFillType = PathFillType.EvenOdd
    ) {
      // First subpath: straight edges joined by cubic curves that round each corner, ending
      // exactly at its start (7.0598, 14.6914), so close() adds no extra edge.
      moveTo(7.0598f, 14.6914f)
      curveTo(7.1963f, 14.6914f, 7.3185f, 14.6067f, 7.3664f, 14.4789f)
      lineTo(8.8345f, 10.564f)
      curveTo(8.9384f, 10.2871f, 9.1266f, 10.0499f, 9.3726f, 9.8858f)
      lineTo(10.2848f, 9.2778f)
      curveTo(10.5379f, 9.109f, 10.69f, 8.8249f, 10.69f, 8.5206f)
      lineTo(10.69f, 3.7385f)
      curveTo(10.69f, 3.2956f, 10.3711f, 2.917f, 9.9346f, 2.8417f)
      lineTo(5.2023f, 2.0258f)
      curveTo(3.8121f, 1.7861f, 2.4778f, 2.6776f, 2.1671f, 4.0536f)
      lineTo(1.2233f, 8.2332f)
      curveTo(1.0129f, 9.1651f, 1.7214f, 10.0514f, 2.6767f, 10.0514f)
      lineTo(5.4631f, 10.0514f)
      curveTo(6.0426f, 10.0514f, 6.4437f, 10.6302f, 6.2402f, 11.1728f)
      lineTo(5.6718f, 12.6885f)
      curveTo(5.3084f, 13.6576f, 6.0248f, 14.6914f, 7.0598f, 14.6914f)
      close()
      // The second subpath spans x 11.19 to 14.75, while the first never passes x 10.69, so they
      // don't overlap and even-odd filling paints both solid.
      moveTo(13.84f, 8.8914f)
      curveTo(14.3426f, 8.8914f, 14.75f, 8.484f, 14.75f, 7.9814f)
      lineTo(14.75f, 3.9214f)
      curveTo(14.75f, 3.4188f, 14.3426f, 3.0114f, 13.84f, 3.0114f)
      lineTo(12.1f, 3.0114f)
      curveTo(11.5978f, 3.0114f, 11.1906f, 3.4185f, 11.19f, 3.9206f)
      lineTo(11.19f, 7.9825f)
      curveTo(11.1906f, 8.4846f, 11.5978f, 8.8914f, 12.1f, 8.8914f)
      lineTo(13.84f, 8.8914f)
      close()
    }
  }.build()
}
