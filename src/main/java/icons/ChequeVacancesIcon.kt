/*
 * Builds a 40 by 40 vector image from five filled paths and hands it out through the IconProvider
 * contract. icon() only delegates to buildIcon(), which creates a fresh ImageVector.Builder on
 * every call, adds the paths in order and finishes with build(). The first path has its own fill
 * color and stays in an upper band of the viewport (y about 11.3 to 22.9). The other four share
 * one fill color and sit in a lower band (y about 24.1 to 29.4). Because the two bands never
 * overlap, swapping the first path's position in the paint order would not change the image.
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
 * Holds no state of its own, so one shared instance can serve any number of callers; each call
 * still yields a separately built image.
 */
public class ChequeVacancesIcon : IconProvider {
    /**
     * Satisfies IconProvider by returning exactly what buildIcon() produces, so both entry points
     * give identical images.
     */
    @Composable
    override fun icon(): ImageVector = buildIcon()

    /**
     * Nothing inside reads composition state, so the result depends only on the hard-coded
     * geometry below.
     */
    @Composable
    public fun buildIcon(): ImageVector {
        // Default size equals the viewport, so at the default 40.dp one viewport unit maps to one
        // dp; changing only defaultWidth or defaultHeight rescales the drawing instead of cropping
        // it.
        val builder = ImageVector.Builder(
            name = "ChequeVacances",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        )
        // Every path here passes stroke = null, so the stroke width, cap, join, miter and alpha
        // arguments have no visible effect and only the fill is painted. All commands use absolute
        // coordinates in the 40-unit viewport, so moving a shape means editing every one of its
        // points.
        builder.path(
            fill = SolidColor(Color(0xFFB92127)),
            stroke = null,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // The contour starts at its right tip and first runs down and left. It continues along
            // a lower edge to the far left, then returns right along an upper edge to end next to
            // this start point.
            moveTo(33.0224f, 13.2461f)
            // This curve ends at (23.0751, 18.5717); the lineTo and horizontalLineTo that follow
            // step right to x 23.6011 at y 18.6503.
            curveTo(29.0467f, 13.9148f, 25.6472f, 15.5539f, 23.0751f, 18.5717f)
            lineTo(23.101f, 18.6503f)
            horizontalLineTo(23.6011f)
            curveTo(24.372f, 18.6503f, 25.0732f, 18.8393f, 25.692f, 19.3003f)
            curveTo(25.8575f, 19.4234f, 26.0875f, 19.4712f, 26.2932f, 19.5399f)
            curveTo(26.6457f, 19.658f, 27.0023f, 19.7657f, 27.3573f, 19.8778f)
            // The point (27.3308, 19.963) is a short spur to the right; the next curve pulls back
            // to x about 26.1 before the outline heads left.
            lineTo(27.3308f, 19.963f)
            curveTo(26.9326f, 19.963f, 26.5316f, 19.9361f, 26.137f, 19.974f)
            curveTo(25.9121f, 20.0048f, 25.6984f, 20.0864f, 25.5135f, 20.2119f)
            curveTo(24.6257f, 20.7861f, 23.7797f, 21.4246f, 22.863f, 21.9527f)
            curveTo(21.9141f, 22.5021f, 20.8464f, 22.7478f, 19.7269f, 22.7296f)
            curveTo(18.4333f, 22.7087f, 17.1398f, 22.6197f, 15.8474f, 22.6379f)
            // Around here the outline reaches its lowest y, about 22.88, leaving a gap of roughly
            // 1.2 units above the top of the lower paths at y about 24.1.
            curveTo(14.8633f, 22.6505f, 13.8803f, 22.7791f, 12.8974f, 22.8576f)
            curveTo(12.8306f, 22.8631f, 12.7574f, 22.8978f, 12.7003f, 22.8802f)
            curveTo(12.6087f, 22.8522f, 12.4992f, 22.8087f, 12.4532f, 22.7379f)
            curveTo(12.4278f, 22.6988f, 12.4952f, 22.5642f, 12.5574f, 22.5208f)
            curveTo(12.8127f, 22.3433f, 13.0674f, 22.1576f, 13.3485f, 22.023f)
            curveTo(14.2992f, 21.568f, 15.2586f, 21.1301f, 16.2191f, 20.6938f)
            curveTo(16.7284f, 20.4625f, 16.7981f, 20.3372f, 16.6431f, 19.8146f)
            curveTo(16.1159f, 18.0491f, 14.9924f, 16.6771f, 13.5053f, 15.555f)
            curveTo(11.711f, 14.2011f, 9.6535f, 13.3412f, 7.4807f, 12.7241f)
            curveTo(6.5012f, 12.4444f, 5.4906f, 12.257f, 4.5041f, 11.9933f)
            curveTo(4.106f, 11.8872f, 3.7343f, 11.6911f, 3.3518f, 11.5295f)
            // This curve reaches x 3.1968, the leftmost point of the whole drawing; the next curve
            // stays near y 11.3455, giving a nearly flat stretch.
            curveTo(3.3063f, 11.5103f, 3.2809f, 11.4482f, 3.1968f, 11.3455f)
            curveTo(3.675f, 11.3455f, 4.0991f, 11.3328f, 4.522f, 11.3455f)
            curveTo(6.0362f, 11.4004f, 7.5527f, 11.4306f, 9.0635f, 11.5328f)
            curveTo(10.9009f, 11.657f, 12.7263f, 11.8768f, 14.4853f, 12.4488f)
            curveTo(15.4896f, 12.7758f, 16.3153f, 13.3148f, 16.9128f, 14.1621f)
            curveTo(17.6353f, 15.1869f, 18.3533f, 16.215f, 19.1023f, 17.2227f)
            curveTo(19.3708f, 17.5848f, 19.7056f, 17.9068f, 20.0403f, 18.2173f)
            curveTo(20.1844f, 18.3508f, 20.3981f, 18.4244f, 20.5911f, 18.5003f)
            curveTo(20.8965f, 18.6195f, 21.1569f, 18.5294f, 21.3586f, 18.2898f)
            curveTo(23.6864f, 15.521f, 26.7592f, 13.9956f, 30.381f, 13.4154f)
            // This curve ends at (33.005, 13.161), about 0.09 units from the start; the explicit
            // lineTo returns to the start, so close() adds only a zero-length segment.
            curveTo(31.2452f, 13.2769f, 32.1299f, 13.2428f, 33.005f, 13.161f)
            lineTo(33.0224f, 13.2461f)
            close()
        }
        // First of four paths that share the lower band's fill color; this one has two contours.
        builder.path(
            fill = SolidColor(Color(0xFF233C83)),
            stroke = null,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // The outer contour spans x about 18.03 to 22.78 and y about 24.2 to 29.26, running
            // left along the bottom, up the left side, right along the top and down the right
            // side.
            moveTo(22.7347f, 28.4244f)
            curveTo(22.6414f, 28.809f, 22.6737f, 29.1898f, 22.1528f, 29.2591f)
            curveTo(21.6187f, 29.3299f, 21.3686f, 29.2591f, 21.058f, 28.8238f)
            curveTo(20.9687f, 28.8826f, 20.8788f, 28.943f, 20.7878f, 29.0014f)
            curveTo(19.8809f, 29.5805f, 18.6508f, 29.3761f, 18.1875f, 28.5618f)
            curveTo(17.8821f, 28.025f, 17.8873f, 27.4446f, 18.0325f, 26.8776f)
            curveTo(18.3846f, 25.504f, 19.2506f, 24.5769f, 20.7267f, 24.2477f)
            curveTo(21.3496f, 24.1087f, 21.9592f, 24.1999f, 22.5498f, 24.4484f)
            curveTo(22.7952f, 24.5517f, 22.8327f, 24.6841f, 22.7803f, 24.9127f)
            curveTo(22.5244f, 25.9812f, 22.2792f, 27.0521f, 22.0445f, 28.1249f)
            curveTo(22.0139f, 28.2645f, 22.0445f, 28.4167f, 22.0479f, 28.5644f)
            curveTo(22.2139f, 28.5442f, 22.3798f, 28.5272f, 22.5446f, 28.5012f)
            curveTo(22.6105f, 28.4818f, 22.6742f, 28.456f, 22.7347f, 28.4244f)
            close()
            // This inner contour lies wholly inside the outer one and runs the opposite way
            // around. Under NonZero filling, that opposite winding is what leaves it unfilled as a
            // hole; reversing its point order would fill it solid.
            moveTo(21.878f, 24.8902f)
            curveTo(21.5196f, 24.8902f, 21.2309f, 24.8385f, 20.9647f, 24.8902f)
            curveTo(19.6683f, 25.1479f, 18.6456f, 26.7128f, 18.9481f, 27.9403f)
            curveTo(19.0633f, 28.4167f, 19.394f, 28.6546f, 19.9074f, 28.6228f)
            curveTo(20.5464f, 28.5837f, 20.9486f, 28.2106f, 21.1208f, 27.6766f)
            curveTo(21.4055f, 26.7902f, 21.6118f, 25.8813f, 21.878f, 24.8902f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFF233C83)),
            stroke = null,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // A single contour spanning x about 22.8 to 27.9. At the bottom its left edge (x
            // 22.8003) nearly meets the previous path's right edge (x 22.7347).
            moveTo(27.881f, 28.495f)
            curveTo(27.8143f, 28.7517f, 27.9093f, 29.0446f, 27.646f, 29.1797f)
            curveTo(27.2888f, 29.3666f, 26.8922f, 29.4122f, 26.5208f, 29.1978f)
            curveTo(26.2401f, 29.0362f, 26.1751f, 28.7659f, 26.2327f, 28.4775f)
            curveTo(26.3986f, 27.6807f, 26.5784f, 26.8839f, 26.7512f, 26.0911f)
            curveTo(26.7718f, 25.9926f, 26.7854f, 25.8929f, 26.7922f, 25.7926f)
            curveTo(26.84f, 25.1492f, 26.4411f, 24.814f, 25.7751f, 24.9382f)
            curveTo(25.2348f, 25.0387f, 24.821f, 25.3328f, 24.6453f, 25.8173f)
            curveTo(24.4084f, 26.4703f, 24.2419f, 27.1471f, 24.0639f, 27.8175f)
            curveTo(23.9521f, 28.2204f, 23.8634f, 28.6336f, 23.7792f, 29.0446f)
            curveTo(23.7498f, 29.1945f, 23.6813f, 29.244f, 23.5309f, 29.2395f)
            // This curve ends at y 29.2395, close to the bottoms of the neighboring paths (29.26
            // and 29.23), so the lower group keeps a common bottom edge.
            curveTo(23.3004f, 29.233f, 23.0734f, 29.2395f, 22.8003f, 29.2395f)
            curveTo(22.8867f, 28.8378f, 22.9634f, 28.467f, 23.0463f, 28.0972f)
            curveTo(23.195f, 27.4377f, 23.35f, 26.7785f, 23.4969f, 26.1162f)
            curveTo(23.8674f, 24.4541f, 25.5843f, 23.9914f, 26.7103f, 24.2579f)
            curveTo(27.5453f, 24.4557f, 27.9035f, 25.075f, 27.7146f, 25.9845f)
            curveTo(27.5601f, 26.7278f, 27.3804f, 27.4681f, 27.2218f, 28.2082f)
            curveTo(27.1955f, 28.3324f, 27.2218f, 28.467f, 27.2271f, 28.5967f)
            curveTo(27.3665f, 28.5868f, 27.5059f, 28.5819f, 27.6443f, 28.5653f)
            curveTo(27.725f, 28.5483f, 27.8043f, 28.5248f, 27.881f, 28.495f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFF233C83)),
            stroke = null,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // The contour opens with a straight top segment 33.5418 − 32.6049 = 0.9369 units wide.
            moveTo(32.6049f, 24.2865f)
            horizontalLineTo(33.5418f)
            curveTo(33.6247f, 24.9052f, 33.7088f, 25.5184f, 33.7883f, 26.1327f)
            curveTo(33.8667f, 26.7372f, 33.9404f, 27.3415f, 34.073f, 27.9586f)
            curveTo(34.3418f, 27.4996f, 34.6123f, 27.0406f, 34.8848f, 26.5815f)
            curveTo(35.2972f, 25.88f, 35.7127f, 25.1794f, 36.1173f, 24.4734f)
            curveTo(36.2008f, 24.3276f, 36.29f, 24.2579f, 36.4728f, 24.2711f)
            // This curve ends at (37.197, 24.275), the rightmost point in the drawing.
            curveTo(36.6997f, 24.2869f, 36.9284f, 24.275f, 37.197f, 24.275f)
            curveTo(37.133f, 24.3919f, 37.0899f, 24.4792f, 37.0391f, 24.5633f)
            curveTo(36.1525f, 26.0287f, 35.2647f, 27.4939f, 34.3754f, 28.9593f)
            curveTo(34.3121f, 29.063f, 34.2205f, 29.2097f, 34.123f, 29.2251f)
            curveTo(33.8926f, 29.2608f, 33.6459f, 29.2383f, 33.4081f, 29.2181f)
            curveTo(33.3694f, 29.2148f, 33.3223f, 29.1038f, 33.3119f, 29.0383f)
            curveTo(33.0732f, 27.52f, 32.8378f, 26.0011f, 32.6053f, 24.4821f)
            // The final curve returns to the start x while y rises from 24.4821 to 24.2865, so
            // close() has no gap left to join.
            curveTo(32.6008f, 24.417f, 32.6006f, 24.3516f, 32.6049f, 24.2865f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFF233C83)),
            stroke = null,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // The contour runs around an outer edge to (32.455, 25.2176), then doubles back along
            // an inner edge. One contour therefore describes the whole band, with no hole needed.
            moveTo(31.8096f, 28.0738f)
            curveTo(31.8096f, 28.748f, 31.6794f, 28.9256f, 31.0544f, 29.1327f)
            curveTo(30.51f, 29.3207f, 29.9211f, 29.3588f, 29.355f, 29.2425f)
            curveTo(28.5514f, 29.0743f, 28.0484f, 28.5551f, 27.9976f, 27.7765f)
            curveTo(27.9222f, 26.6226f, 28.303f, 25.6104f, 29.2129f, 24.8198f)
            curveTo(29.8121f, 24.2988f, 30.53f, 24.0949f, 31.3383f, 24.1993f)
            curveTo(31.9254f, 24.2753f, 32.3466f, 24.6494f, 32.455f, 25.2176f)
            // This is the path's only straight segment; it crosses from the outer edge to the
            // inner edge.
            lineTo(31.6294f, 25.3824f)
            curveTo(31.3413f, 24.8561f, 30.9892f, 24.7033f, 30.4337f, 24.9512f)
            curveTo(30.1162f, 25.096f, 29.8374f, 25.3074f, 29.6179f, 25.5698f)
            curveTo(29.1362f, 26.1545f, 28.9264f, 26.8462f, 28.9466f, 27.5935f)
            curveTo(28.9645f, 28.198f, 29.3351f, 28.56f, 29.9647f, 28.6029f)
            curveTo(30.541f, 28.6425f, 31.0595f, 28.4639f, 31.5557f, 28.2112f)
            // This curve ends exactly on the start point (31.8096, 28.0738), so close() is a
            // zero-length join.
            curveTo(31.6379f, 28.1679f, 31.721f, 28.1221f, 31.8096f, 28.0738f)
            close()
        }
        // The builder is local and built once here, so every call returns a new ImageVector with
        // the same five paths.
        return builder.build()
    }
}
