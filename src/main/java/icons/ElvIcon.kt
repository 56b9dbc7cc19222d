/*
 * Supplies a 40 by 40 vector icon made of three filled outlines that share one solid color and
 * have no stroke. icon() fulfils IconProvider by delegating to buildElvIcon(), which starts a new
 * ImageVector.Builder, adds the three paths in order and builds it. Nothing is cached, so each
 * call returns a new ImageVector.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider

public class ElvIcon : IconProvider {
  @Composable
  override fun icon(): ImageVector = buildElvIcon()

  @Composable
  public fun buildElvIcon(): ImageVector {
    // The viewport equals the default size, so one path unit is one dp at the default size; drawn
    // at 20 dp, the point (15.1, 12.0) maps to about (7.55, 6.0).
    return ImageVector.Builder(
        name = "Elv",
        defaultWidth = 40.dp,
        defaultHeight = 40.dp,
        viewportWidth = 40f,
        viewportHeight = 40f
    ).apply {
      // Stroke is null, so the stroke cap, join and miter settings have no visible effect and only
      // the fill is drawn.
      path(
          fill = SolidColor(Color(0xFFFF7300)),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.NonZero
      ) {
        // One closed contour: a top edge from x 15.1 to 7.1, a slanted left edge down to a rounded
        // corner near y 28, and a bottom edge out to x 14.07. It then steps back inward at y 25.6,
        // around a notch reaching x 14.09 near y 19.8, and at y 14.35 before rejoining the start.
        moveTo(15.1001f, 11.999f)
        horizontalLineTo(7.1114f)
        lineTo(5.201f, 26.7848f)
        curveTo(5.1906f, 26.9265f, 5.2098f, 27.069f, 5.2574f, 27.2029f)
        curveTo(5.3049f, 27.3368f, 5.3797f, 27.4594f, 5.4771f, 27.563f)
        curveTo(5.6637f, 27.7875f, 5.922f, 27.9405f, 6.2084f, 27.9962f)
        horizontalLineTo(14.069f)
        lineTo(13.3091f, 25.602f)
        horizontalLineTo(7.7743f)
        lineTo(8.3601f, 20.9863f)
        horizontalLineTo(12.8153f)
        lineTo(14.0914f, 19.7698f)
        lineTo(13.0964f, 18.6355f)
        horizontalLineTo(8.6723f)
        lineTo(9.2196f, 14.3498f)
        horizontalLineTo(14.763f)
        lineTo(15.1001f, 11.999f)
        close()
      }

      path(
          fill = SolidColor(Color(0xFFFF7300)),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.NonZero
      ) {
        // The outline runs from (22, 12) down to a rounded bottom near y 28 and up to (34.8, 12).
        // It returns along the inner edge through an apex at (27.02, 23.46), so the arms are about
        // 2.65 and 2.77 units wide at the top.
        moveTo(22.001f, 11.999f)
        lineTo(25.338f, 27.2666f)
        curveTo(25.3902f, 27.4587f, 25.4927f, 27.6334f, 25.6352f, 27.7721f)
        curveTo(25.8951f, 27.9888f, 26.399f, 28.0012f, 26.399f, 28.0012f)
        horizontalLineTo(27.1876f)
        curveTo(27.3504f, 27.987f, 27.5071f, 27.9308f, 27.6422f, 27.8384f)
        curveTo(27.7772f, 27.746f, 27.8862f, 27.6202f, 27.9586f, 27.4733f)
        curveTo(27.9835f, 27.4235f, 28.0146f, 27.3676f, 28.0146f, 27.3676f)
        lineTo(34.8018f, 11.999f)
        horizontalLineTo(32.0343f)
        lineTo(27.0183f, 23.4641f)
        lineTo(24.654f, 11.999f)
        horizontalLineTo(22.001f)
        close()
      }

      path(
          fill = SolidColor(Color(0xFFFF7300)),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.NonZero
      ) {
        // A slanted bar spanning x 17.1 to 19.5 at the top, with a rounded lower-left corner and a
        // foot reaching x 23.15 along the bottom. Horizontally it sits between the first outline
        // (x 5.2 to 15.1) and the second (x 22 to 34.8), though it is drawn last.
        moveTo(17.125f, 11.999f)
        lineTo(15.2171f, 26.7474f)
        curveTo(15.1896f, 26.8969f, 15.1957f, 27.0506f, 15.2348f, 27.1975f)
        curveTo(15.274f, 27.3444f, 15.3452f, 27.4807f, 15.4435f, 27.5967f)
        curveTo(15.5431f, 27.7204f, 15.6687f, 27.821f, 15.8114f, 27.8908f)
        curveTo(15.9541f, 27.9609f, 16.1105f, 27.9985f, 16.2693f, 28.0012f)
        horizontalLineTo(23.1473f)
        lineTo(22.3824f, 25.6144f)
        horizontalLineTo(17.7432f)
        lineTo(19.523f, 11.999f)
        horizontalLineTo(17.125f)
        close()
      }
    }.build()
  }
}
