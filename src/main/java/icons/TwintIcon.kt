/*
 * Builds one 40 by 40 vector image from eight filled paths and supplies it through the
 * IconProvider contract. icon() delegates to buildVector(), which configures an
 * ImageVector.Builder, adds each path in turn and calls build(). Paths are painted in the order
 * they are added, so the solid rounded hexagon is drawn before the two gradient-filled shapes that
 * lie inside its bounds. The class holds no state, and each call creates a new Builder, so every
 * call returns a fresh ImageVector.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider

/**
 * Stateless provider, so any number of instances yield equal images.
 */
public class TwintIcon : IconProvider {
  /**
   * No remember is used here, so each call to icon() during composition rebuilds the whole vector
   * through buildVector().
   */
  @Composable
  override fun icon(): ImageVector {
    // Delegates to the public builder so the vector can also be built without going through the
    // IconProvider interface.
    return buildVector()
  }

  @Composable
  public fun buildVector(): ImageVector {
    // The viewport equals the default size, so one viewport unit maps to one dp at default size;
    // for example, x = 20f lands 20.dp from the left edge.
    return ImageVector.Builder(
      name = "Twint",
      defaultWidth = 40.dp,
      defaultHeight = 40.dp,
      viewportWidth = 40f,
      viewportHeight = 40f
    ).apply {
      // With stroke set to null, the stroke width, cap, join and miter arguments have no visible
      // effect, and only the fill is painted; every solid path below uses this same setup.
      path(
        fill = SolidColor(Color(0xFF010202)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
      ) {
        // Traces a T-shaped outline: a bar from x 29.1943 to 34.3883 between y 28.6572 and 29.868,
        // and a stem 1.4711 wide (31.0501 to 32.5212) running down to y 35.0619.
        moveTo(34.3883f, 28.6572f)
        horizontalLineTo(29.1943f)
        verticalLineTo(29.868f)
        horizontalLineTo(31.0501f)
        verticalLineTo(35.0619f)
        horizontalLineTo(32.5212f)
        verticalLineTo(29.868f)
        horizontalLineTo(34.3883f)
        verticalLineTo(28.6572f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF010202)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
      ) {
        // The same T-shaped outline further left, with a bar of the same height (28.6572 to
        // 29.868) and a stem 8.9504 − 7.4794 = 1.471 wide.
        moveTo(10.8062f, 28.6572f)
        horizontalLineTo(5.6123f)
        verticalLineTo(29.868f)
        horizontalLineTo(7.4794f)
        verticalLineTo(35.0619f)
        horizontalLineTo(8.9504f)
        verticalLineTo(29.868f)
        horizontalLineTo(10.8062f)
        verticalLineTo(28.6572f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF010202)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
      ) {
        // Arch outline: an outer curve at y 28.4541 and an inner curve at 29.778 join two legs,
        // each 1.4484 wide (23.2876 to 24.736 and 26.9426 to 28.391), that end at y 35.0625.
        moveTo(25.8336f, 28.4541f)
        curveTo(24.2042f, 28.4541f, 23.2876f, 29.4838f, 23.2876f, 30.9549f)
        verticalLineTo(35.0625f)
        horizontalLineTo(24.736f)
        verticalLineTo(30.9209f)
        curveTo(24.736f, 30.2759f, 25.1207f, 29.778f, 25.8449f, 29.778f)
        curveTo(26.5578f, 29.778f, 26.9426f, 30.3551f, 26.9426f, 30.9209f)
        verticalLineTo(35.0625f)
        horizontalLineTo(28.391f)
        verticalLineTo(30.9549f)
        curveTo(28.4023f, 29.4838f, 27.4631f, 28.4541f, 25.8336f, 28.4541f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF010202)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
      ) {
        // Plain rectangle 1.4597 wide (20.3452 to 21.8049) spanning the same y range, 28.6572 to
        // 35.0619, as the other bottom-row shapes.
        moveTo(20.3452f, 28.6572f)
        verticalLineTo(35.0619f)
        horizontalLineTo(21.8049f)
        verticalLineTo(28.6572f)
        horizontalLineTo(20.3452f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF010202)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
      ) {
        // Zigzag outline that starts and ends at the inner peak (15.4114, 31.2033) and walks
        // around both outer and inner edges, so close() only seals a zero-length gap.
        moveTo(15.4114f, 31.2033f)
        lineTo(15.468f, 31.4862f)
        lineTo(16.8259f, 35.0619f)
        horizontalLineTo(17.4256f)
        lineTo(19.2814f, 28.6572f)
        horizontalLineTo(17.8443f)
        lineTo(16.9503f, 32.018f)
        lineTo(16.9051f, 32.3801f)
        lineTo(16.8372f, 32.018f)
        lineTo(15.649f, 28.6572f)
        horizontalLineTo(15.1851f)
        lineTo(14.0082f, 32.018f)
        lineTo(13.9404f, 32.3801f)
        lineTo(13.8838f, 32.018f)
        lineTo(13.0011f, 28.6572f)
        horizontalLineTo(11.5527f)
        lineTo(13.4085f, 35.0619f)
        horizontalLineTo(14.0082f)
        lineTo(15.3661f, 31.4862f)
        lineTo(15.4114f, 31.2033f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF010202)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
      ) {
        // Rounded hexagon whose vertical sides sit at x 10.6787 and 29.3213; they add up to 40, so
        // the shape is centred on the viewport midline x = 20.
        moveTo(29.3213f, 20.3474f)
        curveTo(29.3213f, 20.6289f, 29.1226f, 20.96f, 28.8908f, 21.0925f)
        lineTo(20.4305f, 25.9435f)
        curveTo(20.1987f, 26.0925f, 19.8013f, 26.0925f, 19.5695f, 25.9435f)
        lineTo(11.1092f, 21.0925f)
        curveTo(10.8774f, 20.9435f, 10.6787f, 20.6289f, 10.6787f, 20.3474f)
        verticalLineTo(10.6453f)
        curveTo(10.6787f, 10.3639f, 10.8774f, 10.0328f, 11.1092f, 9.9003f)
        lineTo(19.5695f, 5.0493f)
        curveTo(19.8013f, 4.9002f, 20.1987f, 4.9002f, 20.4305f, 5.0493f)
        lineTo(28.8908f, 9.8837f)
        curveTo(29.1226f, 10.0328f, 29.3213f, 10.3473f, 29.3213f, 10.6288f)
        verticalLineTo(20.3474f)
        close()
      }
      // The gradient center and radius are in viewport units; the stops at 0.5822 and 1.0 share a
      // color, so beyond 0.5822 × 10.0667 ≈ 5.86 units from the center the fill is uniform.
      path(
        fill = Brush.radialGradient(
          0.0f to Color(0xFFFFCC03),
          0.09157f to Color(0xFFFEC704),
          0.1739f to Color(0xFFFBBC0D),
          0.2528f to Color(0xFFF8A913),
          0.3295f to Color(0xFFF38F1A),
          0.4046f to Color(0xFFEE701C),
          0.4786f to Color(0xFFE84B1E),
          0.5503f to Color(0xFFE52D1F),
          0.5822f to Color(0xFFE52421),
          1.0f to Color(0xFFE52421),
          center = Offset(18.9301f, 11.7415f),
          radius = 10.0667f,
        ),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
      ) {
        // First subpath is the outer contour; the second, started at 204, lies inside it, and
        // under NonZero it shows as a hole only if it winds opposite to the outer contour.
        moveTo(23.9237f, 15.3141f)
        lineTo(21.7548f, 18.4102f)
        lineTo(20.6455f, 16.7545f)
        lineTo(21.9369f, 14.8837f)
        curveTo(22.1687f, 14.5525f, 22.6985f, 13.6419f, 22.086f, 12.3836f)
        curveTo(21.6058f, 11.3737f, 20.5628f, 10.8936f, 19.6522f, 10.8936f)
        curveTo(18.7415f, 10.8936f, 17.7482f, 11.3406f, 17.2184f, 12.3836f)
        curveTo(16.6223f, 13.5757f, 17.1356f, 14.5194f, 17.3674f, 14.834f)
        curveTo(17.3674f, 14.834f, 18.0793f, 15.8605f, 18.6753f, 16.7049f)
        lineTo(19.6522f, 18.0625f)
        lineTo(21.1091f, 20.2148f)
        curveTo(21.1257f, 20.2314f, 21.3575f, 20.5625f, 21.7548f, 20.5625f)
        curveTo(22.1522f, 20.5625f, 22.384f, 20.2148f, 22.4171f, 20.1817f)
        lineTo(25.8277f, 15.281f)
        horizontalLineTo(23.9237f)
        verticalLineTo(15.3141f)
        close()
        moveTo(19.6522f, 15.3804f)
        curveTo(19.6522f, 15.3804f, 19.0727f, 14.536f, 18.7084f, 13.9565f)
        curveTo(18.3111f, 13.3274f, 18.7581f, 12.4002f, 19.6522f, 12.4002f)
        curveTo(20.5462f, 12.4002f, 20.9932f, 13.3274f, 20.5959f, 13.9565f)
        curveTo(20.2151f, 14.5525f, 19.6522f, 15.3804f, 19.6522f, 15.3804f)
        close()
      }
      // Radial gradient whose last stop is at the full radius 9.23056; points farther out take the
      // final stop color, since the default tile mode clamps.
      path(
        fill = Brush.radialGradient(
          0.0f to Color(0xFF00B4E6),
          0.201f to Color(0xFF01B0E3),
          0.3898f to Color(0xFF07A5DC),
          0.5737f to Color(0xFF0092CE),
          0.7546f to Color(0xFF0378BB),
          0.9316f to Color(0xFF0756A1),
          1.0f to Color(0xFF064794),
          center = Offset(12.8619f, 12.301f),
          radius = 9.23056f,
        ),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
      ) {
        // Single closed contour that starts and ends at (17.5497, 18.2942); its curves around y
        // 12.4 mirror the shape of the inner subpath of the previous path, offset left by about
        // 4.24 units.
        moveTo(17.5497f, 18.2942f)
        lineTo(15.4139f, 15.3803f)
        curveTo(15.4139f, 15.3803f, 14.8344f, 14.5359f, 14.4702f, 13.9565f)
        curveTo(14.0728f, 13.3273f, 14.5199f, 12.4001f, 15.4139f, 12.4001f)
        curveTo(15.5298f, 12.4001f, 15.6292f, 12.4167f, 15.7285f, 12.4333f)
        lineTo(16.4901f, 11.0922f)
        curveTo(16.1424f, 10.9597f, 15.7782f, 10.877f, 15.4305f, 10.877f)
        curveTo(14.5199f, 10.877f, 13.5265f, 11.324f, 12.9967f, 12.367f)
        curveTo(12.4006f, 13.5591f, 12.9139f, 14.5028f, 13.1457f, 14.8174f)
        lineTo(16.8874f, 20.1982f)
        curveTo(16.9206f, 20.2479f, 17.1523f, 20.5956f, 17.5497f, 20.5956f)
        curveTo(17.9471f, 20.5956f, 18.1788f, 20.2645f, 18.212f, 20.2148f)
        lineTo(19.3378f, 18.5592f)
        lineTo(18.361f, 17.1684f)
        lineTo(17.5497f, 18.2942f)
        close()
      }
    }.build()
  }
}
