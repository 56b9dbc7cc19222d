/*
 * Builds a fixed 40 by 40 vector image with Compose's ImageVector builder and supplies it through
 * the IconProvider contract. icon() delegates to buildSepaIcon(), which adds three filled paths in
 * order, so later paths paint over earlier ones. The first and third paths share one fill colour,
 * and the second uses another. The third path traces a thin band around the second path's edge.
 * Nothing is cached here: every call builds a new ImageVector, and only the provider function
 * keeps a single SepaIcon object.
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

/**
 * Has no fields, so one shared instance behaves the same for every caller.
 */
public class SepaIcon : IconProvider {
  /**
   * Adds no logic of its own, so changes to the drawing belong in buildSepaIcon().
   */
  @Composable
  override fun icon(): ImageVector {
    return buildSepaIcon()
  }

  /**
   * Is internal, so code in the same module can reach the builder directly. The viewport and the
   * default size are both 40, so one unit maps to one dp. At 80 dp, the point (10, 20) lands at
   * (20 dp, 40 dp). Every coordinate below lies within x 3.57 to 36.43 and y 15.51 to 24.49.
   */
  @Composable
  internal fun buildSepaIcon(): ImageVector = ImageVector.Builder(
      name = "Sepa",
      defaultWidth = 40.dp,
      defaultHeight =
      40.dp,
      viewportWidth =
      40f,
      viewportHeight =
      40f
  ).apply {
    // Draws the first layer: three separate shapes side by side in one path. Because stroke is
    // null, the width, cap, join and miter values have no visible effect, and only the fill and
    // the NonZero rule matter.
    path(
        fill =
        SolidColor(Color(0xFF10298E)),
        stroke = null,
        strokeLineWidth =
        0f,
        strokeLineCap =
        StrokeCap.Butt,
        strokeLineJoin =
        StrokeJoin.Miter,
        strokeLineMiter =
        4f,
        pathFillType =
        PathFillType.NonZero
    ) {
      // Draws the left shape, x 3.57 to 11.14. It ends at (10.8697, 18.3745) without close(),
      // about two ten-thousandths away from its start, and filling still joins the end back to the
      // start.
      moveTo(10.8699f, 18.3743f)
      horizontalLineTo(8.6211f)
      curveTo(8.6211f, 18.0054f, 8.5776f, 17.7577f, 8.4913f, 17.6317f)
      curveTo(8.3575f, 17.4452f, 7.9884f, 17.3518f, 7.3838f, 17.3518f)
      curveTo(6.7968f, 17.3518f, 6.4077f, 17.4054f, 6.2178f, 17.513f)
      curveTo(6.028f, 17.6209f, 5.9329f, 17.8556f, 5.9329f, 18.2166f)
      curveTo(5.9329f, 18.5435f, 6.017f, 18.759f, 6.1857f, 18.8621f)
      curveTo(6.3066f, 18.9353f, 6.4662f, 18.9784f, 6.6651f, 18.9912f)
      lineTo(7.1185f, 19.0232f)
      curveTo(8.0905f, 19.0875f, 8.6973f, 19.1332f, 8.9394f, 19.159f)
      curveTo(9.708f, 19.2365f, 10.2653f, 19.4407f, 10.6109f, 19.772f)
      curveTo(10.8829f, 20.0305f, 11.0452f, 20.3683f, 11.0968f, 20.7851f)
      curveTo(11.1273f, 21.0348f, 11.1422f, 21.317f, 11.1422f, 21.6307f)
      curveTo(11.1422f, 22.3539f, 11.0732f, 22.8832f, 10.9352f, 23.2186f)
      curveTo(10.685f, 23.8344f, 10.1224f, 24.2233f, 9.2474f, 24.3866f)
      curveTo(8.8807f, 24.4556f, 8.3199f, 24.4901f, 7.5654f, 24.4901f)
      curveTo(6.3061f, 24.4901f, 5.4286f, 24.4152f, 4.9331f, 24.2645f)
      curveTo(4.3251f, 24.08f, 3.924f, 23.7061f, 3.7301f, 23.1432f)
      curveTo(3.622f, 22.8297f, 3.5686f, 22.3077f, 3.5686f, 21.5768f)
      horizontalLineTo(5.8171f)
      lineTo(5.8172f, 21.7638f)
      curveTo(5.8172f, 22.1537f, 5.9293f, 22.4043f, 6.1532f, 22.516f)
      curveTo(6.3081f, 22.593f, 6.4952f, 22.6335f, 6.7152f, 22.6383f)
      horizontalLineTo(7.542f)
      curveTo(7.9638f, 22.6383f, 8.233f, 22.6167f, 8.3491f, 22.5733f)
      curveTo(8.5559f, 22.4921f, 8.6915f, 22.3612f, 8.7564f, 22.1803f)
      curveTo(8.7907f, 22.0686f, 8.8078f, 21.9245f, 8.8078f, 21.7479f)
      curveTo(8.8078f, 21.3526f, 8.6637f, 21.1121f, 8.3755f, 21.0257f)
      curveTo(8.2674f, 20.9917f, 7.7662f, 20.944f, 6.8713f, 20.884f)
      curveTo(6.1526f, 20.8326f, 5.6534f, 20.7832f, 5.3739f, 20.7353f)
      curveTo(4.6378f, 20.5976f, 4.147f, 20.3144f, 3.9023f, 19.8844f)
      curveTo(3.687f, 19.5192f, 3.5796f, 18.9666f, 3.5796f, 18.227f)
      curveTo(3.5796f, 17.6642f, 3.6377f, 17.2126f, 3.754f, 16.8731f)
      curveTo(3.8703f, 16.5334f, 4.0578f, 16.2755f, 4.3164f, 16.0992f)
      curveTo(4.6957f, 15.8282f, 5.1806f, 15.6695f, 5.7709f, 15.622f)
      curveTo(6.2625f, 15.579f, 6.8072f, 15.5571f, 7.4067f, 15.5571f)
      curveTo(8.3503f, 15.5571f, 9.023f, 15.6115f, 9.4239f, 15.7191f)
      curveTo(10.4024f, 15.982f, 10.8916f, 16.7183f, 10.8916f, 17.9284f)
      curveTo(10.8916f, 18.0276f, 10.8842f, 18.1761f, 10.8697f, 18.3745f)
      // Draws the middle shape, x 20.76 to 28.36. Its outer contour goes up the left edge, right
      // along the top, down the right side and left along the bottom, which is clockwise on screen
      // because y grows downward.
      moveTo(20.7576f, 24.4901f)
      verticalLineTo(15.5098f)
      horizontalLineTo(25.2607f)
      curveTo(25.8783f, 15.5098f, 26.3495f, 15.5601f, 26.6734f, 15.661f)
      curveTo(27.414f, 15.8929f, 27.9109f, 16.3682f, 28.1654f, 17.0861f)
      curveTo(28.2968f, 17.463f, 28.3626f, 18.0305f, 28.3626f, 18.7882f)
      curveTo(28.3626f, 19.6992f, 28.2898f, 20.3536f, 28.1454f, 20.7523f)
      curveTo(27.8565f, 21.5404f, 27.2622f, 21.9945f, 26.3644f, 22.112f)
      curveTo(26.2589f, 22.1298f, 25.8097f, 22.1454f, 25.0166f, 22.1582f)
      lineTo(24.6155f, 22.1715f)
      horizontalLineTo(23.1745f)
      verticalLineTo(24.4901f)
      horizontalLineTo(20.7576f)
      close()
      // Traces the inner contour the other way round: right along y 20.09, up to y 17.475, then
      // left and back down. Under NonZero the windings cancel (+1 and -1 give 0), so this region
      // stays a hole. Reversing its direction would fill it solid.
      moveTo(23.1747f, 20.0885f)
      horizontalLineTo(24.6815f)
      curveTo(25.1593f, 20.0714f, 25.4498f, 20.0346f, 25.5543f, 19.9771f)
      curveTo(25.6972f, 19.8986f, 25.7931f, 19.7412f, 25.8408f, 19.5054f)
      curveTo(25.8715f, 19.3485f, 25.8867f, 19.1151f, 25.8867f, 18.805f)
      curveTo(25.8867f, 18.4251f, 25.8562f, 18.1436f, 25.7953f, 17.9597f)
      curveTo(25.7085f, 17.702f, 25.5003f, 17.5453f, 25.1705f, 17.4882f)
      curveTo(25.1052f, 17.4796f, 24.949f, 17.475f, 24.7017f, 17.475f)
      horizontalLineTo(23.1749f)
      lineTo(23.1747f, 20.0885f)
      close()
      // Draws the right shape, x 27.36 to 36.43, also clockwise: left along the bottom pieces, up
      // the left slope to y 15.51, then across and down the right slope.
      moveTo(33.5218f, 22.9381f)
      horizontalLineTo(30.2902f)
      lineTo(29.856f, 24.4901f)
      horizontalLineTo(27.3554f)
      lineTo(30.0538f, 15.5098f)
      horizontalLineTo(33.6997f)
      lineTo(36.431f, 24.4901f)
      horizontalLineTo(33.9829f)
      lineTo(33.5218f, 22.9381f)
      close()
      // Draws a triangle with its apex at (31.91, 17.30) and its base on y 21.19 from x 30.81 to
      // 33.04. It is wound counterclockwise, so it cuts a triangular hole in the shape above.
      moveTo(33.0419f, 21.1887f)
      lineTo(31.9093f, 17.2959f)
      lineTo(30.8103f, 21.1887f)
      horizontalLineTo(33.0419f)
      close()
    }
    // Draws the second layer in another fill, in the gap between the left and middle shapes (x
    // 11.45 to 20.41). It does not reach either neighbour, which end at x 11.14 and start at x
    // 20.76.
    path(
        fill = SolidColor(Color(0xFFFFBE00)),
        stroke = null,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin =
        StrokeJoin.Miter,
        strokeLineMiter =
        4f,
        pathFillType =
        PathFillType.NonZero
    ) {
      // Draws one closed outline: an arc that opens to the right between y 15.59 and 24.44, with
      // two horizontal bars reaching left. The bars' left ends slant: x 12.0492 at y 18.3676 steps
      // to x 11.4492 at y 19.6536, a 0.6 shift over 1.286 of height.
      moveTo(17.4219f, 16.7728f)
      curveTo(18.4187f, 16.7728f, 19.3084f, 17.232f, 19.8932f, 17.9512f)
      lineTo(20.4142f, 16.8342f)
      curveTo(19.5994f, 16.0638f, 18.4905f, 15.5889f, 17.2672f, 15.5889f)
      curveTo(15.3627f, 15.5889f, 13.7336f, 16.7393f, 13.0652f, 18.3676f)
      horizontalLineTo(12.0492f)
      lineTo(11.4492f, 19.6536f)
      horizontalLineTo(12.7561f)
      curveTo(12.7457f, 19.7734f, 12.7403f, 19.8937f, 12.7399f, 20.014f)
      curveTo(12.7399f, 20.1612f, 12.7476f, 20.3071f, 12.7621f, 20.451f)
      horizontalLineTo(12.1053f)
      lineTo(11.5057f, 21.7373f)
      horizontalLineTo(13.0963f)
      // Curves the lower arc round to (19.81, 23.67). The verticalLineTo then rises to y 22.10,
      // which gives the arc a flat end at that x.
      curveTo(13.7839f, 23.3244f, 15.3927f, 24.4385f, 17.2672f, 24.4385f)
      curveTo(18.2121f, 24.4385f, 19.0888f, 24.1555f, 19.8145f, 23.6718f)
      verticalLineTo(22.0953f)
      curveTo(19.2299f, 22.7608f, 18.3751f, 23.1814f, 17.4219f, 23.1814f)
      curveTo(16.3077f, 23.1814f, 15.3277f, 22.6069f, 14.7571f, 21.7373f)
      horizontalLineTo(18.0877f)
      lineTo(18.6875f, 20.451f)
      horizontalLineTo(14.2672f)
      curveTo(14.2281f, 20.1869f, 14.2218f, 19.919f, 14.2484f, 19.6534f)
      horizontalLineTo(19.0596f)
      lineTo(19.6592f, 18.3676f)
      horizontalLineTo(14.6641f)
      curveTo(15.2165f, 17.4142f, 16.2444f, 16.7728f, 17.4219f, 16.7728f)
      close()
    }
    // Draws the third layer, which reuses the first path's fill. Its two subpaths follow the
    // second path's outline about 0.039 units to either side. For example, the top of the arc sits
    // at y 15.5508 and 15.6283, against 15.5889 in the second path.
    path(
        fill = SolidColor(Color(0xFF10298E)),
        stroke = null,
        strokeLineWidth =
        0f,
        strokeLineCap =
        StrokeCap.Butt,
        strokeLineJoin =
        StrokeJoin.Miter,
        strokeLineMiter =
        4f,
        pathFillType =
        PathFillType.NonZero
    ) {
      // Traces the outer copy of the outline. The tiny lineTo steps, such as (19.863, 17.9758) to
      // (19.9018, 18.0236), join each offset segment to the next over a few hundredths of a unit.
      moveTo(17.4216f, 16.8113f)
      curveTo(18.3716f, 16.8113f, 19.2613f, 17.2358f, 19.863f, 17.9758f)
      lineTo(19.9018f, 18.0236f)
      lineTo(19.9282f, 17.9677f)
      lineTo(20.449f, 16.8507f)
      lineTo(20.4606f, 16.8252f)
      lineTo(20.4406f, 16.806f)
      curveTo(19.5842f, 15.9965f, 18.4571f, 15.5508f, 17.267f, 15.5508f)
      curveTo(16.3378f, 15.5508f, 15.4437f, 15.8222f, 14.6809f, 16.336f)
      curveTo(13.9364f, 16.8377f, 13.3651f, 17.5352f, 13.0294f, 18.3531f)
      lineTo(13.0649f, 18.3291f)
      horizontalLineTo(12.0242f)
      lineTo(12.0139f, 18.3514f)
      lineTo(11.4141f, 19.6376f)
      lineTo(11.3884f, 19.6925f)
      horizontalLineTo(12.7559f)
      lineTo(12.7174f, 19.6506f)
      curveTo(12.707f, 19.7715f, 12.7016f, 19.8928f, 12.7011f, 20.0142f)
      curveTo(12.7011f, 20.1585f, 12.7087f, 20.3072f, 12.7234f, 20.4551f)
      lineTo(12.7619f, 20.4127f)
      horizontalLineTo(12.0808f)
      lineTo(12.0705f, 20.4349f)
      lineTo(11.4704f, 21.7211f)
      lineTo(11.4449f, 21.7761f)
      horizontalLineTo(13.0961f)
      lineTo(13.0607f, 21.7528f)
      curveTo(13.7777f, 23.4078f, 15.4289f, 24.4773f, 17.267f, 24.4773f)
      curveTo(18.1886f, 24.4773f, 19.0766f, 24.2103f, 19.8357f, 23.7043f)
      lineTo(19.8526f, 23.693f)
      verticalLineTo(21.9931f)
      lineTo(19.7852f, 22.0701f)
      curveTo(19.4902f, 22.4067f, 19.1267f, 22.6764f, 18.7191f, 22.8614f)
      curveTo(18.3116f, 23.0464f, 17.8692f, 23.1424f, 17.4216f, 23.1428f)
      curveTo(16.3591f, 23.1428f, 15.375f, 22.6092f, 14.789f, 21.7164f)
      lineTo(14.7569f, 21.7762f)
      horizontalLineTo(18.1123f)
      lineTo(18.1225f, 21.754f)
      lineTo(18.7224f, 20.4674f)
      lineTo(18.748f, 20.4127f)
      horizontalLineTo(14.2668f)
      lineTo(14.3051f, 20.4457f)
      curveTo(14.2665f, 20.1848f, 14.2602f, 19.9202f, 14.2865f, 19.6577f)
      lineTo(14.248f, 19.6925f)
      horizontalLineTo(19.0839f)
      lineTo(19.0942f, 19.6702f)
      lineTo(19.6939f, 18.384f)
      lineTo(19.7197f, 18.3291f)
      horizontalLineTo(14.6638f)
      lineTo(14.6972f, 18.3871f)
      curveTo(15.2604f, 17.4151f, 16.3044f, 16.8113f, 17.4216f, 16.8113f)
      close()
      // Traces the inner copy in the opposite direction: across the top arc it runs left to right,
      // while the outer copy runs right to left. NonZero therefore fills only the band between the
      // two copies, about 0.078 units wide. This gives the second path a thin edge without
      // covering its interior.
      moveTo(14.6638f, 18.4063f)
      horizontalLineTo(19.6588f)
      lineTo(19.6237f, 18.3514f)
      lineTo(19.0243f, 19.6376f)
      lineTo(19.0591f, 19.6153f)
      horizontalLineTo(14.2131f)
      lineTo(14.2094f, 19.6502f)
      curveTo(14.183f, 19.9189f, 14.1894f, 20.1899f, 14.2285f, 20.457f)
      lineTo(14.2336f, 20.49f)
      horizontalLineTo(18.6873f)
      lineTo(18.6524f, 20.4349f)
      lineTo(18.0528f, 21.7211f)
      lineTo(18.0875f, 21.6989f)
      horizontalLineTo(14.6852f)
      lineTo(14.7245f, 21.7584f)
      curveTo(15.3249f, 22.6738f, 16.3331f, 23.2196f, 17.4218f, 23.2196f)
      curveTo(18.3471f, 23.2196f, 19.2297f, 22.8194f, 19.8434f, 22.121f)
      lineTo(19.7756f, 22.0956f)
      verticalLineTo(23.672f)
      lineTo(19.7927f, 23.6402f)
      curveTo(19.0463f, 24.1374f, 18.173f, 24.4001f, 17.267f, 24.4001f)
      curveTo(15.4595f, 24.4001f, 13.8363f, 23.3487f, 13.1316f, 21.722f)
      lineTo(13.1214f, 21.6989f)
      horizontalLineTo(11.5054f)
      lineTo(11.5407f, 21.7542f)
      lineTo(12.1401f, 20.4674f)
      lineTo(12.1051f, 20.49f)
      horizontalLineTo(12.8046f)
      lineTo(12.8003f, 20.4473f)
      curveTo(12.7858f, 20.3019f, 12.7781f, 20.156f, 12.7781f, 20.0142f)
      curveTo(12.7781f, 19.9052f, 12.7836f, 19.7882f, 12.7944f, 19.6571f)
      lineTo(12.7978f, 19.6153f)
      horizontalLineTo(11.4491f)
      lineTo(11.4839f, 19.6702f)
      lineTo(12.0837f, 18.384f)
      lineTo(12.049f, 18.4063f)
      horizontalLineTo(13.0906f)
      lineTo(13.1003f, 18.3823f)
      curveTo(13.4306f, 17.5786f, 13.9921f, 16.8933f, 14.7242f, 16.4f)
      curveTo(15.4737f, 15.8953f, 16.3533f, 15.6283f, 17.267f, 15.6283f)
      curveTo(18.4374f, 15.6283f, 19.5452f, 16.0661f, 20.3874f, 16.8623f)
      lineTo(20.3789f, 16.8178f)
      lineTo(19.8582f, 17.9351f)
      lineTo(19.9232f, 17.9268f)
      curveTo(19.3063f, 17.1691f, 18.3948f, 16.7342f, 17.4216f, 16.7342f)
      curveTo(16.2767f, 16.7342f, 15.2075f, 17.3527f, 14.6303f, 18.3483f)
      lineTo(14.5968f, 18.4063f)
      horizontalLineTo(14.6638f)
      close()
    }
  }.build()
}
