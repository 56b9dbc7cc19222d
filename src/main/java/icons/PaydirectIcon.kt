/*
 * Builds a fixed vector image from three filled paths in one colour and provides it through
 * IconProvider. icon() only delegates to buildIcon(), which sets up a 40 by 40
 * ImageVector.Builder, adds the paths in order and builds the result, so each call creates a new
 * ImageVector. Paths added later are painted over earlier ones. The first two are small closed
 * shapes filled with the nonzero rule. The third combines a large outer contour with inner
 * contours under the even-odd rule, so nested regions alternate between painted and empty.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider

class PaydirectIcon : IconProvider {

    /**
     * Delegates so that callers through IconProvider and direct callers of buildIcon get the same
     * image.
     */
    @Composable
    override fun icon(): ImageVector {
        return buildIcon()
    }

    @Composable
    fun buildIcon(): ImageVector {
        // The viewport matches the default size, so one path unit is one dp at the default size.
        // Drawn at 80 dp the scale doubles, and the point (20, 20) lands 40 dp from the left and
        // top edges.
        val builder = ImageVector.Builder(
            name = "Paydirect",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        )
        // First path is one closed subpath of ten cubic curves, starting and ending at (15.2466,
        // 20.7698) and spanning about x 13.9 to 16.6 and y 17.7 to 20.8. Under the nonzero rule
        // its whole interior is painted. The colour is ARGB with alpha byte FF, so fully opaque,
        // and with stroke null the stroke settings below draw nothing.
        builder.addPath(
            pathData = PathBuilder().apply {
                // moveTo, curveTo and lineTo take absolute viewport coordinates. Each curveTo
                // gives two control points and then an end point, and that end point becomes the
                // start of the next segment.
                moveTo(15.2466f, 20.7698f)
                curveTo(15.7262f, 20.7698f, 16.0934f, 20.5824f, 16.3509f, 20.2075f)
                curveTo(16.5369f, 19.9251f, 16.6325f, 19.5925f, 16.6237f, 19.2545f)
                curveTo(16.6237f, 18.7779f, 16.4969f, 18.3975f, 16.2433f, 18.1134f)
                curveTo(16.1256f, 17.9756f, 15.9787f, 17.8658f, 15.8133f, 17.7917f)
                curveTo(15.6478f, 17.7176f, 15.468f, 17.6812f, 15.2869f, 17.6851f)
                curveTo(15.068f, 17.6786f, 14.8511f, 17.7291f, 14.6577f, 17.8319f)
                curveTo(14.4643f, 17.9346f, 14.301f, 18.0859f, 14.1839f, 18.271f)
                curveTo(14.0048f, 18.5389f, 13.9153f, 18.8704f, 13.9153f, 19.2656f)
                curveTo(13.9144f, 19.7335f, 14.0391f, 20.102f, 14.2894f, 20.3714f)
                curveTo(14.4116f, 20.5018f, 14.5602f, 20.6047f, 14.7252f, 20.6734f)
                curveTo(14.8902f, 20.7421f, 15.0679f, 20.7749f, 15.2466f, 20.7698f)
                // close() joins back to (15.2466, 20.7698) with a straight line. The last curve
                // already ends there, so the added segment has zero length.
                close()
            }.nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidColor(Color(0xFF0D9C4A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
        )
        // Second path has the same structure and paint as the first: one closed ten-curve outline
        // from (20.5656, 20.7705), spanning about x 19.2 to 22.0 and y 17.7 to 20.8. It sits to
        // the right of the first path with no overlap, since the first ends near x 16.6.
        builder.addPath(
            pathData = PathBuilder().apply {
                moveTo(20.5656f, 20.7705f)
                curveTo(20.9798f, 20.7705f, 21.3229f, 20.5984f, 21.595f, 20.2541f)
                curveTo(21.8307f, 19.9548f, 21.9567f, 19.5827f, 21.9504f, 19.2018f)
                curveTo(21.9607f, 18.8393f, 21.8487f, 18.4838f, 21.6325f, 18.1926f)
                curveTo(21.3736f, 17.8608f, 21.0224f, 17.6963f, 20.5747f, 17.6963f)
                curveTo(20.1406f, 17.6967f, 19.8023f, 17.8636f, 19.5599f, 18.1967f)
                curveTo(19.3426f, 18.5022f, 19.2292f, 18.8694f, 19.2364f, 19.2442f)
                curveTo(19.2364f, 19.721f, 19.3843f, 20.1049f, 19.6758f, 20.3964f)
                curveTo(19.7899f, 20.5173f, 19.9279f, 20.613f, 20.0812f, 20.6774f)
                curveTo(20.2344f, 20.7419f, 20.3994f, 20.7736f, 20.5656f, 20.7705f)
                close()
            }.nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidColor(Color(0xFF0D9C4A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
        )
        // Third path holds six subpaths filled with the even-odd rule. A point inside an odd
        // number of its contours is painted, and one inside an even number is left empty. Because
        // this path is added last, it covers the first two paths wherever it paints over them and
        // lets them show wherever its gaps fall.
        builder.addPath(
            pathData = PathBuilder().apply {
                // Outer contour of twelve cubic curves runs around (20, 20) at a distance of about
                // 10.8, for example through (30.8218, 19.9999) on the right and (20.0006, 9.1787)
                // at the top, and returns to (28.9982, 26.0124). A point such as (20, 12) lies
                // inside only this contour, a count of one, so it is painted.
                moveTo(28.9982f, 26.0124f)
                curveTo(30.1874f, 24.2327f, 30.8219f, 22.1403f, 30.8218f, 19.9999f)
                curveTo(30.822f, 18.5788f, 30.5423f, 17.1715f, 29.9987f, 15.8585f)
                curveTo(29.4549f, 14.5455f, 28.6579f, 13.3525f, 27.653f, 12.3476f)
                curveTo(26.648f, 11.3427f, 25.455f, 10.5456f, 24.142f, 10.0019f)
                curveTo(22.829f, 9.4581f, 21.4217f, 9.1784f, 20.0006f, 9.1787f)
                curveTo(17.8601f, 9.1786f, 15.7677f, 9.8132f, 13.988f, 11.0022f)
                curveTo(12.2082f, 12.1913f, 10.8211f, 13.8815f, 10.0019f, 15.8589f)
                curveTo(9.1827f, 17.8364f, 8.9684f, 20.0124f, 9.3859f, 22.1117f)
                curveTo(9.8034f, 24.2109f, 10.8341f, 26.1393f, 12.3476f, 27.6528f)
                curveTo(13.8611f, 29.1664f, 15.7895f, 30.197f, 17.8888f, 30.6146f)
                curveTo(19.9881f, 31.0321f, 22.1641f, 30.8177f, 24.1415f, 29.9986f)
                curveTo(26.119f, 29.1794f, 27.8092f, 27.7923f, 28.9982f, 26.0124f)
                close()
                // Second contour mixes straight lines and curves and spans about x 12.5 to 28.3
                // and y 16.5 to 23.7, all within the outer contour. Points inside it are therefore
                // counted twice and left empty.
                moveTo(25.6805f, 19.6771f)
                lineTo(26.8459f, 16.7015f)
                lineTo(28.3154f, 16.7001f)
                lineTo(25.7902f, 23.4073f)
                curveTo(25.628f, 23.2255f, 25.4205f, 23.0897f, 25.1889f, 23.0138f)
                curveTo(24.9573f, 22.9378f, 24.7098f, 22.9244f, 24.4714f, 22.9748f)
                lineTo(24.9572f, 21.5867f)
                lineTo(23.3095f, 17.0055f)
                // verticalLineTo keeps x and changes only y, and horizontalLineTo does the
                // reverse. From (23.3095, 17.0055) these two steps reach (23.3095, 21.7081) and
                // then (21.9302, 21.7081).
                verticalLineTo(21.7081f)
                horizontalLineTo(21.9302f)
                verticalLineTo(21.0216f)
                curveTo(21.4753f, 21.5945f, 20.8946f, 21.881f, 20.188f, 21.881f)
                curveTo(19.4245f, 21.881f, 18.8104f, 21.5975f, 18.3458f, 21.0307f)
                curveTo(18.1648f, 20.8097f, 18.0239f, 20.5589f, 17.9293f, 20.2894f)
                curveTo(17.7764f, 20.7432f, 17.4851f, 21.1376f, 17.0964f, 21.4173f)
                curveTo(16.6578f, 21.7308f, 16.1292f, 21.8935f, 15.5902f, 21.881f)
                curveTo(14.8887f, 21.881f, 14.3306f, 21.6415f, 13.916f, 21.1626f)
                verticalLineTo(23.6968f)
                horizontalLineTo(12.5361f)
                verticalLineTo(16.6987f)
                horizontalLineTo(13.9167f)
                verticalLineTo(17.3172f)
                curveTo(14.0595f, 17.1133f, 14.2405f, 16.9391f, 14.4498f, 16.8042f)
                curveTo(14.7887f, 16.6108f, 15.1745f, 16.5147f, 15.5645f, 16.5266f)
                curveTo(16.0885f, 16.526f, 16.5997f, 16.6892f, 17.0264f, 16.9934f)
                curveTo(17.4531f, 17.2975f, 17.7742f, 17.7274f, 17.9446f, 18.223f)
                curveTo(17.9963f, 18.0761f, 18.0592f, 17.9334f, 18.1327f, 17.7961f)
                curveTo(18.3336f, 17.4169f, 18.6353f, 17.1006f, 19.0045f, 16.882f)
                curveTo(19.3921f, 16.6484f, 19.8375f, 16.5281f, 20.29f, 16.5349f)
                curveTo(20.6615f, 16.5283f, 21.0275f, 16.6244f, 21.3478f, 16.8126f)
                curveTo(21.5681f, 16.955f, 21.7644f, 17.1314f, 21.9295f, 17.3352f)
                verticalLineTo(16.7015f)
                horizontalLineTo(24.665f)
                lineTo(25.6805f, 19.6771f)
                close()
                // The remaining four subpaths are small closed loops inside the outer contour and
                // outside the second one. This loop spans about x 14.8 to 16.5 and y 24.7 to 26.4,
                // and the next three centre near (21.8, 26.5), (18.3, 26.7) and (24.7, 24.6). This
                // loop's centre, about (15.6, 25.5), is inside it and inside the outer contour, a
                // count of two, so it stays empty.
                moveTo(14.8107f, 25.7576f)
                curveTo(14.7599f, 25.598f, 14.7576f, 25.4269f, 14.804f, 25.2659f)
                curveTo(14.8505f, 25.1049f, 14.9437f, 24.9613f, 15.0718f, 24.8533f)
                curveTo(15.1998f, 24.7454f, 15.3571f, 24.6777f, 15.5236f, 24.6592f)
                curveTo(15.6901f, 24.6405f, 15.8584f, 24.6718f, 16.0071f, 24.7487f)
                curveTo(16.1559f, 24.8259f, 16.2784f, 24.9453f, 16.3593f, 25.0921f)
                curveTo(16.4402f, 25.2387f, 16.4757f, 25.4062f, 16.4614f, 25.5731f)
                curveTo(16.4471f, 25.74f, 16.3835f, 25.8989f, 16.2789f, 26.0297f)
                curveTo(16.1742f, 26.1606f, 16.0331f, 26.2574f, 15.8734f, 26.308f)
                curveTo(15.7675f, 26.3417f, 15.656f, 26.3543f, 15.5452f, 26.3449f)
                curveTo(15.4344f, 26.3355f, 15.3266f, 26.3043f, 15.2279f, 26.2532f)
                curveTo(15.1292f, 26.2021f, 15.0415f, 26.132f, 14.97f, 26.0469f)
                curveTo(14.8984f, 25.9618f, 14.8442f, 25.8635f, 14.8107f, 25.7576f)
                close()
                // This loop of ten curves is about 3 units across, the widest of the four. Like
                // the others, it forms a gap only because exactly one other contour encloses it.
                moveTo(20.4333f, 26.1181f)
                curveTo(20.3534f, 26.3971f, 20.3581f, 26.6938f, 20.4469f, 26.9701f)
                curveTo(20.566f, 27.3401f, 20.8268f, 27.6476f, 21.1722f, 27.8256f)
                curveTo(21.5176f, 28.0036f, 21.9194f, 28.0374f, 22.2897f, 27.9197f)
                curveTo(22.5664f, 27.8315f, 22.8106f, 27.6633f, 22.9916f, 27.4361f)
                curveTo(23.1724f, 27.2092f, 23.282f, 26.9335f, 23.3062f, 26.6441f)
                curveTo(23.3304f, 26.3549f, 23.2683f, 26.0649f, 23.1277f, 25.8109f)
                curveTo(22.987f, 25.5568f, 22.7742f, 25.3503f, 22.5161f, 25.2173f)
                curveTo(22.258f, 25.0844f, 21.9663f, 25.0309f, 21.6778f, 25.0638f)
                curveTo(21.3893f, 25.0967f, 21.1171f, 25.2145f, 20.8956f, 25.4021f)
                curveTo(20.674f, 25.5897f, 20.5131f, 25.8389f, 20.4333f, 26.1181f)
                close()
                moveTo(17.2966f, 26.4287f)
                curveTo(17.2388f, 26.6289f, 17.2416f, 26.8416f, 17.3046f, 27.0402f)
                curveTo(17.3465f, 27.1722f, 17.4139f, 27.2947f, 17.5031f, 27.4006f)
                curveTo(17.5923f, 27.5063f, 17.7015f, 27.5936f, 17.8244f, 27.6573f)
                curveTo(17.9474f, 27.7209f, 18.0816f, 27.7597f, 18.2196f, 27.7713f)
                curveTo(18.3575f, 27.7831f, 18.4964f, 27.7674f, 18.6283f, 27.7253f)
                curveTo(18.8269f, 27.6622f, 19.0022f, 27.5415f, 19.1323f, 27.3787f)
                curveTo(19.2623f, 27.2159f, 19.3411f, 27.0182f, 19.3587f, 26.8105f)
                curveTo(19.3764f, 26.6029f, 19.3321f, 26.3947f, 19.2314f, 26.2122f)
                curveTo(19.1307f, 26.0297f, 18.9782f, 25.8814f, 18.7932f, 25.7856f)
                curveTo(18.6081f, 25.6898f, 18.3988f, 25.651f, 18.1917f, 25.6741f)
                curveTo(17.9846f, 25.6973f, 17.7891f, 25.7814f, 17.6298f, 25.9157f)
                curveTo(17.4704f, 26.0499f, 17.3545f, 26.2285f, 17.2966f, 26.4287f)
                close()
                moveTo(23.6613f, 24.8608f)
                curveTo(23.597f, 24.6606f, 23.5937f, 24.4457f, 23.6515f, 24.2435f)
                curveTo(23.7093f, 24.0414f, 23.8259f, 23.861f, 23.9863f, 23.725f)
                curveTo(24.1469f, 23.5891f, 24.344f, 23.5039f, 24.553f, 23.4801f)
                curveTo(24.762f, 23.4564f, 24.9733f, 23.4951f, 25.1602f, 23.5915f)
                curveTo(25.347f, 23.6878f, 25.5012f, 23.8374f, 25.6029f, 24.0215f)
                curveTo(25.7048f, 24.2055f, 25.7497f, 24.4156f, 25.7321f, 24.6251f)
                curveTo(25.7144f, 24.8346f, 25.635f, 25.0343f, 25.5039f, 25.1987f)
                curveTo(25.3727f, 25.3631f, 25.1958f, 25.4849f, 24.9954f, 25.5486f)
                curveTo(24.7272f, 25.6338f, 24.4364f, 25.6092f, 24.1863f, 25.4803f)
                curveTo(23.9363f, 25.3514f, 23.7475f, 25.1286f, 23.6613f, 24.8608f)
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            name = "",
            fill = SolidColor(Color(0xFF0D9C4A)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
        )
        // build() returns the vector holding the three paths in the order they were added, which
        // is also their drawing order.
        return builder.build()
    }
}
