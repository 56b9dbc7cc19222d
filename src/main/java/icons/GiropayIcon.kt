/*
 * Builds a 40 by 40 vector icon from three paths drawn in order, each later one painting over the
 * earlier ones. The first is a stroked rounded rectangle that forms the background. The second, in
 * another color, adds a panel on the left and small shapes on the right, and the third adds shapes
 * inside that panel. The second and third use even-odd filling, so contours nested inside other
 * contours come out as holes. Nothing is cached, so each call of buildGiropayIcon() builds a new
 * ImageVector.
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

public class GiropayIcon : IconProvider {
  @Composable
  override fun icon(): ImageVector = buildGiropayIcon()

  @Composable
  public fun buildGiropayIcon(): ImageVector {
    return ImageVector.Builder(
      name = "Giropay",
      defaultWidth = 40.dp,
      defaultHeight = 40.dp,
      viewportWidth = 40f,
      viewportHeight = 40f,
    ).apply {
      // Rounded rectangle spanning x 4.40 to 35.60 and y 13.15 to 26.85, with a corner radius of
      // about 2.63. The 0.5-wide stroke, in the same color the second path fills with, is centred
      // on the edge, so it reaches 0.25 further out, to x 4.15 and 35.85, still inside the 40-unit
      // viewport.
      path(
        fill = SolidColor(Color(0xFF000268)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFFFFFFFF)),
        strokeAlpha = 1f,
        strokeLineWidth = 0.5f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(7.0317f, 13.1504f)
        curveTo(5.5807f, 13.1504f, 4.4019f, 14.3216f, 4.4019f, 15.7688f)
        verticalLineTo(24.2326f)
        curveTo(4.4019f, 25.6791f, 5.5808f, 26.8504f, 7.0317f, 26.8504f)
        horizontalLineTo(32.9683f)
        curveTo(34.42f, 26.8504f, 35.5982f, 25.679f, 35.5982f, 24.2326f)
        verticalLineTo(15.7688f)
        curveTo(35.5982f, 14.3217f, 34.42f, 13.1504f, 32.9683f, 13.1504f)
        horizontalLineTo(7.0317f)
        close()
      }

      // EvenOdd paints a point only when a ray from it crosses this path's contours an odd number
      // of times, whatever their direction or listing order; that is what turns the small contours
      // nested inside later ones into holes.
      path(
        fill = SolidColor(Color(0xFFFFFFFF)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // Left panel at x 5.63 to 20.71 and y 14.37 to 25.63, rounded only on its left corners
        // with a straight right edge. All of the third path's shapes fall inside it.
        moveTo(5.6289f, 15.8501f)
        verticalLineTo(24.1525f)
        curveTo(5.6289f, 24.9698f, 6.2951f, 25.6325f, 7.1169f, 25.6325f)
        horizontalLineTo(20.7053f)
        verticalLineTo(14.3701f)
        horizontalLineTo(7.1169f)
        curveTo(6.2951f, 14.3701f, 5.6289f, 15.0329f, 5.6289f, 15.8501f)
        close()

        // This small contour lies wholly inside the next one (x 21.67 to 25.40, y 18.26 to 22.99).
        // A point such as (23.5, 20.0) crosses both, an even count, so it stays unpainted and the
        // background shows through.
        moveTo(24.2163f, 19.9598f)
        curveTo(24.2163f, 20.4884f, 23.9549f, 20.8517f, 23.522f, 20.8517f)
        curveTo(23.1396f, 20.8517f, 22.8208f, 20.4884f, 22.8208f, 20.0044f)
        curveTo(22.8208f, 19.5075f, 23.1012f, 19.1381f, 23.522f, 19.1381f)
        curveTo(23.9683f, 19.1381f, 24.2163f, 19.5203f, 24.2163f, 19.9598f)
        close()

        moveTo(21.6747f, 22.9916f)
        horizontalLineTo(22.8208f)
        verticalLineTo(21.1888f)
        horizontalLineTo(22.8336f)
        curveTo(23.0507f, 21.5839f, 23.4841f, 21.7303f, 23.8852f, 21.7303f)
        curveTo(24.8723f, 21.7303f, 25.401f, 20.9152f, 25.401f, 19.9342f)
        curveTo(25.401f, 19.132f, 24.898f, 18.2588f, 23.9804f, 18.2588f)
        curveTo(23.4586f, 18.2588f, 22.9745f, 18.4692f, 22.7446f, 18.9344f)
        horizontalLineTo(22.7318f)
        verticalLineTo(18.3358f)
        horizontalLineTo(21.6747f)
        verticalLineTo(22.9916f)
        close()

        // This contour is nested inside the following one (x 25.90 to 29.28, y 18.26 to 21.73), so
        // under even-odd it becomes a hole in it.
        moveTo(26.9664f, 20.6029f)
        curveTo(26.9664f, 20.2847f, 27.2718f, 20.1641f, 27.6609f, 20.1641f)
        curveTo(27.8326f, 20.1641f, 27.9985f, 20.1762f, 28.1449f, 20.183f)
        curveTo(28.1449f, 20.5714f, 27.8709f, 20.9664f, 27.4375f, 20.9664f)
        curveTo(27.1701f, 20.9664f, 26.9664f, 20.8328f, 26.9664f, 20.6029f)
        close()

        moveTo(29.2782f, 21.654f)
        curveTo(29.2275f, 21.3932f, 29.2147f, 21.1315f, 29.2147f, 20.8707f)
        verticalLineTo(19.6349f)
        curveTo(29.2147f, 18.6223f, 28.4826f, 18.2588f, 27.6352f, 18.2588f)
        curveTo(27.145f, 18.2588f, 26.7183f, 18.3289f, 26.3104f, 18.4948f)
        lineTo(26.33f, 19.2722f)
        curveTo(26.6473f, 19.0935f, 27.0176f, 19.0234f, 27.3869f, 19.0234f)
        curveTo(27.8003f, 19.0234f, 28.138f, 19.1448f, 28.1449f, 19.5971f)
        curveTo(27.9985f, 19.5715f, 27.7942f, 19.552f, 27.6096f, 19.552f)
        curveTo(26.9986f, 19.552f, 25.8966f, 19.6734f, 25.8966f, 20.6859f)
        curveTo(25.8966f, 21.4059f, 26.4823f, 21.7303f, 27.1383f, 21.7303f)
        curveTo(27.6096f, 21.7303f, 27.9283f, 21.5462f, 28.1894f, 21.1315f)
        horizontalLineTo(28.2023f)
        curveTo(28.2023f, 21.3041f, 28.2209f, 21.4753f, 28.2278f, 21.654f)
        horizontalLineTo(29.2782f)
        close()

        // This contour spans x 29.56 to 33.35 and reaches down to y 23.07. It nests in no other
        // contour, so it is filled solid.
        moveTo(29.7939f, 22.9916f)
        curveTo(30.0299f, 23.0428f, 30.2653f, 23.0686f, 30.5072f, 23.0686f)
        curveTo(31.5583f, 23.0686f, 31.8064f, 22.2594f, 32.1312f, 21.4249f)
        lineTo(33.3481f, 18.3358f)
        horizontalLineTo(32.2014f)
        lineTo(31.5198f, 20.5013f)
        horizontalLineTo(31.5071f)
        lineTo(30.7936f, 18.3358f)
        horizontalLineTo(29.5585f)
        lineTo(30.9022f, 21.7303f)
        curveTo(30.8193f, 22.0234f, 30.6029f, 22.1893f, 30.3224f, 22.1893f)
        curveTo(30.1626f, 22.1893f, 30.0231f, 22.1698f, 29.87f, 22.1192f)
        lineTo(29.7939f, 22.9916f)
        close()
      }

      // Drawn after the second path, so its shapes, all within x 7.24 to 19.95 and y 16.95 to
      // 23.07, paint over the left panel; the same even-odd rule makes its nested contours holes.
      path(
        fill = SolidColor(Color(0xFFFF0007)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // This contour is a hole because it sits inside the next one (x 7.24 to 10.92, y 18.26 to
        // 23.07), which gives two crossings for points within it.
        moveTo(8.4284f, 19.966f)
        curveTo(8.4284f, 19.5136f, 8.6516f, 19.1375f, 9.0784f, 19.1375f)
        curveTo(9.5942f, 19.1375f, 9.8105f, 19.5514f, 9.8105f, 19.9208f)
        curveTo(9.8105f, 20.4305f, 9.4856f, 20.7743f, 9.0784f, 20.7743f)
        curveTo(8.7346f, 20.7743f, 8.4284f, 20.4817f, 8.4284f, 19.966f)
        close()

        moveTo(10.9189f, 18.3352f)
        horizontalLineTo(9.8806f)
        verticalLineTo(18.9338f)
        horizontalLineTo(9.8686f)
        curveTo(9.6259f, 18.5259f, 9.2307f, 18.2582f, 8.7407f, 18.2582f)
        curveTo(7.7091f, 18.2582f, 7.2439f, 18.9978f, 7.2439f, 19.9848f)
        curveTo(7.2439f, 20.9658f, 7.8109f, 21.6534f, 8.721f, 21.6534f)
        curveTo(9.1802f, 21.6534f, 9.5624f, 21.4747f, 9.8361f, 21.0864f)
        horizontalLineTo(9.8489f)
        verticalLineTo(21.2651f)
        curveTo(9.8489f, 21.9145f, 9.4923f, 22.2266f, 8.8303f, 22.2266f)
        curveTo(8.3523f, 22.2266f, 8.059f, 22.1247f, 7.7091f, 21.9529f)
        lineTo(7.6517f, 22.8576f)
        curveTo(7.9187f, 22.9533f, 8.3711f, 23.068f, 8.9193f, 23.068f)
        curveTo(10.2569f, 23.068f, 10.9189f, 22.6283f, 10.9189f, 21.2651f)
        verticalLineTo(18.3352f)
        close()

        // Two separate axis-aligned rectangles share x 11.71 to 12.86. This one is 0.84 high; the
        // next starts 0.54 below it at y 18.34 and is 3.32 high.
        moveTo(12.8565f, 16.9531f)
        horizontalLineTo(11.7099f)
        verticalLineTo(17.7938f)
        horizontalLineTo(12.8565f)
        verticalLineTo(16.9531f)
        close()

        moveTo(11.7105f, 21.6534f)
        horizontalLineTo(12.8565f)
        verticalLineTo(18.3352f)
        horizontalLineTo(11.7105f)
        verticalLineTo(21.6534f)
        close()

        moveTo(16.0488f, 18.2966f)
        curveTo(15.9342f, 18.2779f, 15.7939f, 18.2582f, 15.6605f, 18.2582f)
        curveTo(15.1636f, 18.2582f, 14.8772f, 18.5259f, 14.6795f, 18.9466f)
        horizontalLineTo(14.6667f)
        verticalLineTo(18.3352f)
        horizontalLineTo(13.6223f)
        verticalLineTo(21.6534f)
        horizontalLineTo(14.7686f)
        verticalLineTo(20.2526f)
        curveTo(14.7686f, 19.6026f, 15.0684f, 19.2143f, 15.6032f, 19.2143f)
        curveTo(15.7373f, 19.2143f, 15.864f, 19.2143f, 15.9915f, 19.252f)
        lineTo(16.0488f, 18.2966f)
        close()

        // This inner contour comes before its enclosing one (x 16.09 to 19.95, y 18.26 to 21.73).
        // Even-odd does not depend on that order, so it still becomes a hole.
        moveTo(18.0228f, 20.9274f)
        curveTo(17.4942f, 20.9274f, 17.2779f, 20.4879f, 17.2779f, 19.9977f)
        curveTo(17.2779f, 19.5008f, 17.4942f, 19.0612f, 18.0228f, 19.0612f)
        curveTo(18.552f, 19.0612f, 18.7685f, 19.5008f, 18.7685f, 19.9977f)
        curveTo(18.7685f, 20.4879f, 18.552f, 20.9274f, 18.0228f, 20.9274f)
        close()

        moveTo(18.0228f, 21.7297f)
        curveTo(19.1184f, 21.7297f, 19.953f, 21.0933f, 19.953f, 19.9977f)
        curveTo(19.953f, 18.8954f, 19.1184f, 18.2582f, 18.0228f, 18.2582f)
        curveTo(16.9274f, 18.2582f, 16.0934f, 18.8954f, 16.0934f, 19.9977f)
        curveTo(16.0934f, 21.0933f, 16.9274f, 21.7297f, 18.0228f, 21.7297f)
        close()
      }
    }.build()
  }
}
