/*
 * Builds a 40-by-40 Compose vector image from fixed path data and returns it through the
 * IconProvider override. icon() forwards straight to buildEpsIcon(). That method creates an
 * ImageVector.Builder, adds sixteen filled paths in order inside apply, then calls build(). No
 * field or cache is involved, so each call produces a fresh vector. Paths 1 to 5 draw the large
 * shapes between y 10.06 and 29.30 of the viewport, and paths 6 to 16 draw a row of small shapes
 * from about y 27.07 to 29.94 and x 20.0 to 36.11. Paths are painted in call order, so reordering
 * the path calls changes which shape lies on top.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider

/**
 * Holds no state: the vector is rebuilt from the literal coordinates each time either method runs,
 * so keeping one instance around is up to the caller.
 */
public class EpsIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        return buildEpsIcon()
    }

    /**
     * Callers can build the vector directly as well as through icon(). It reads no composition
     * state, so its result depends only on the constants below.
     */
    @Composable
    public fun buildEpsIcon(): ImageVector {
        // Default size and viewport are both 40, so one path unit maps to one dp when the icon is
        // drawn at its default size. Drawn at 24.dp, one unit becomes 24 / 40 = 0.6 dp, and every
        // coordinate below scales by that factor.
        return ImageVector.Builder(
            name = "Eps",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        ).apply {
            // Path 1: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Every path here passes stroke = null, so its stroke alpha, width, cap, join and
                // miter settings never change the output; only the fill brush and the NonZero rule
                // decide what is painted. This single contour has no hole. It runs left along y
                // 20.0 to x 26.67, then right along y 18.95 to x 30.54, then up to y 17.02.
                moveTo(29.2139f, 20.0035f)
                horizontalLineTo(26.6676f)
                // These short curves round off the end of the band between y 18.95 and 20.0 near x
                // 26.15, a cap of radius about (20.0 - 18.95) / 2 = 0.53 units.
                curveTo(26.6005f, 20.004f, 26.5339f, 19.9911f, 26.4718f, 19.9655f)
                curveTo(26.4096f, 19.9399f, 26.353f, 19.9021f, 26.3053f, 19.8544f)
                curveTo(26.2576f, 19.8066f, 26.2197f, 19.7498f, 26.1937f, 19.6872f)
                curveTo(26.1677f, 19.6246f, 26.1542f, 19.5574f, 26.154f, 19.4895f)
                curveTo(26.154f, 19.2035f, 26.3844f, 18.9521f, 26.6676f, 18.9521f)
                horizontalLineTo(30.5442f)
                verticalLineTo(17.0176f)
                horizontalLineTo(26.6676f)
                // This large curve, radius about (21.98 - 17.02) / 2 = 2.48 units, goes from
                // (26.67, 17.02) round the left through (24.21, 19.5) to (26.67, 21.98), linking
                // the upper and lower bands.
                curveTo(26.3455f, 17.0176f, 26.0266f, 17.0818f, 25.729f, 17.2065f)
                curveTo(25.4314f, 17.3312f, 25.1611f, 17.5139f, 24.9333f, 17.7443f)
                curveTo(24.7056f, 17.9747f, 24.5249f, 18.2483f, 24.4016f, 18.5493f)
                curveTo(24.2784f, 18.8504f, 24.2149f, 19.173f, 24.2149f, 19.4989f)
                curveTo(24.2149f, 19.8247f, 24.2784f, 20.1474f, 24.4016f, 20.4484f)
                curveTo(24.5249f, 20.7495f, 24.7056f, 21.023f, 24.9333f, 21.2534f)
                curveTo(25.1611f, 21.4838f, 25.4314f, 21.6666f, 25.729f, 21.7913f)
                curveTo(26.0266f, 21.916f, 26.3455f, 21.9802f, 26.6676f, 21.9802f)
                horizontalLineTo(29.1793f)
                // A matching cap of about 0.5 units rounds the right end of the lower band near x
                // 29.69 before the edge turns back left along y 22.99.
                curveTo(29.2464f, 21.9796f, 29.3129f, 21.9924f, 29.3751f, 22.0179f)
                curveTo(29.4372f, 22.0434f, 29.4938f, 22.0811f, 29.5415f, 22.1287f)
                curveTo(29.5893f, 22.1764f, 29.6272f, 22.2331f, 29.6532f, 22.2957f)
                curveTo(29.6792f, 22.3583f, 29.6927f, 22.4254f, 29.693f, 22.4932f)
                curveTo(29.693f, 22.7792f, 29.4625f, 22.9895f, 29.1793f, 22.9895f)
                horizontalLineTo(23.7933f)
                // From (23.79, 22.99) one curve runs down-left to (21.99, 25.01). The next line
                // returns right along y 25.0082, the same y used for the flat bottom of path 2 and
                // for the lower notch edge in path 3, so those edges line up.
                curveTo(23.336f, 23.8727f, 22.8912f, 24.6297f, 21.9888f, 25.0082f)
                horizontalLineTo(29.2139f)
                // These two curves close the shape on the right, bulging out to x 31.63 near y
                // 22.5 and ending exactly on the start point (29.21, 20.0), so close() adds no
                // visible segment.
                curveTo(30.5442f, 24.9888f, 31.6323f, 23.8499f, 31.6323f, 22.4966f)
                curveTo(31.6323f, 21.1433f, 30.5442f, 20.0229f, 29.2139f, 20.0035f)
                close()
            }

            // Path 2: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer contour starts at the top of a bowl at (19.45, 17.02) and curves down
                // the left side. It drops a stem to y 29.30 that is 17.49 - 15.54 = 1.95 units
                // wide, comes back up to y 25.01, and closes round the right side of the bowl. As
                // seen on screen it turns counterclockwise.
                moveTo(19.4531f, 17.0176f)
                curveTo(17.295f, 17.0176f, 15.5371f, 18.8064f, 15.5371f, 21.0045f)
                verticalLineTo(29.2979f)
                horizontalLineTo(17.4909f)
                verticalLineTo(25.0082f)
                horizontalLineTo(19.4489f)
                curveTo(21.6071f, 25.0082f, 23.3586f, 23.1956f, 23.3586f, 20.9975f)
                curveTo(23.3586f, 18.7994f, 21.6111f, 17.0176f, 19.4531f, 17.0176f)
                close()
                // The second subpath traces the bowl's inner edge from its bottom at (19.45,
                // 22.99) left, up and round, clockwise on screen, the opposite way to the outer
                // contour. Under NonZero a point such as (19.45, 21) gets +1 from one and -1 from
                // the other. It therefore stays unpainted, and the bowl becomes a ring about 2
                // units thick.
                moveTo(19.4531f, 22.9895f)
                horizontalLineTo(17.4909f)
                verticalLineTo(20.9975f)
                curveTo(17.4909f, 19.8844f, 18.367f, 18.9788f, 19.4531f, 18.9788f)
                curveTo(20.5392f, 18.9788f, 21.4226f, 19.8844f, 21.4226f, 20.9975f)
                curveTo(21.4235f, 21.2594f, 21.3732f, 21.5189f, 21.2745f, 21.761f)
                curveTo(21.1759f, 22.0031f, 21.0308f, 22.2231f, 20.8477f, 22.4083f)
                curveTo(20.6647f, 22.5934f, 20.4472f, 22.7401f, 20.2078f, 22.8399f)
                curveTo(19.9685f, 22.9396f, 19.712f, 22.9905f, 19.4531f, 22.9895f)
                close()
            }

            // Path 3: SolidColor(Color(4291298159))
            path(
                fill = SolidColor(Color(0xFFC8036F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // One contour first traces an inner outline: a left arc from (9.35, 25.01) up to
                // the top at y 16.99, a right arc down to x 13.29, then bars at y 21.94 and y
                // 22.99. Only then does it trace the rounded rectangle from x 4.15 to 14.54 and y
                // 15.76 to 26.27. The cut is therefore made without a second subpath.
                moveTo(9.3511f, 25.0082f)
                curveTo(7.5037f, 25.0082f, 5.9507f, 23.6764f, 5.5303f, 21.9366f)
                curveTo(5.5303f, 21.9366f, 5.4088f, 21.3613f, 5.4088f, 20.9825f)
                curveTo(5.4088f, 20.6037f, 5.5238f, 20.0226f, 5.5238f, 20.0226f)
                curveTo(5.7353f, 19.1592f, 6.2261f, 18.3922f, 6.9181f, 17.8436f)
                curveTo(7.6101f, 17.2949f, 8.4636f, 16.996f, 9.3428f, 16.9945f)
                curveTo(11.5119f, 16.9945f, 13.292f, 18.7785f, 13.292f, 20.973f)
                // Winding check for the cut: a rightward ray from (7, 21) crosses this downward
                // segment at x 13.29 and the upward right edge at x 14.54, total 0, so the area
                // inside the arcs above y 21.94 is unpainted. A ray from (9.34, 22.5) crosses only
                // the right edge, so the strip between y 21.94 and 22.99 is painted.
                verticalLineTo(21.9381f)
                horizontalLineTo(7.5289f)
                curveTo(7.8692f, 22.611f, 8.5575f, 22.9895f, 9.3513f, 22.9895f)
                // This edge and the one at y 25.01 meet the rectangle's right side at different
                // heights, leaving a gap there. Nothing encloses the strip between y 22.99 and
                // 25.01 right of x 9.35, so it stays open to the outside.
                horizontalLineTo(14.5321f)
                lineTo(14.5392f, 17.2986f)
                curveTo(14.538f, 16.8898f, 14.377f, 16.4981f, 14.0913f, 16.2091f)
                curveTo(13.8056f, 15.92f, 13.4184f, 15.7571f, 13.0143f, 15.7559f)
                horizontalLineTo(5.6713f)
                curveTo(5.4724f, 15.7542f, 5.275f, 15.7922f, 5.0906f, 15.8678f)
                curveTo(4.9061f, 15.9433f, 4.7383f, 16.055f, 4.5966f, 16.1964f)
                curveTo(4.4549f, 16.3378f, 4.3422f, 16.506f, 4.265f, 16.6916f)
                curveTo(4.1877f, 16.8771f, 4.1475f, 17.0762f, 4.1465f, 17.2775f)
                // The rectangle's corners are rounded by curves of about 1.5 units; the top-left
                // corner, for example, runs from (5.67, 15.76) to (4.15, 17.28).
                verticalLineTo(24.7062f)
                curveTo(4.1465f, 25.5547f, 4.8327f, 26.2699f, 5.6713f, 26.2699f)
                horizontalLineTo(13.0143f)
                curveTo(13.3713f, 26.2717f, 13.7175f, 26.1462f, 13.9922f, 25.9155f)
                curveTo(14.2668f, 25.6848f, 14.4523f, 25.3635f, 14.5161f, 25.0082f)
                horizontalLineTo(9.3511f)
                close()
            }

            // Path 4: SolidColor(Color(4291298159))
            path(
                fill = SolidColor(Color(0xFFC8036F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This shape sits inside the unpainted area of path 3. It spans x 7.52 to 11.16
                // and y 18.88 to 20.0, below the arcs' top at y 16.99 and above the bar at y
                // 21.94. It paints a dome with a flat base at y 20.0, while the gap from 20.0 to
                // 21.94 stays empty.
                moveTo(9.3427f, 18.8828f)
                curveTo(8.552f, 18.8828f, 7.8644f, 19.3725f, 7.5227f, 20.0033f)
                horizontalLineTo(11.1628f)
                curveTo(10.8211f, 19.3725f, 10.1335f, 18.8828f, 9.3427f, 18.8828f)
                close()
            }

            // Path 5: SolidColor(Color(4291298159))
            path(
                fill = SolidColor(Color(0xFFC8036F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A single contour forms an arch above path 3. Its outer arc spans x 6.02 to 12.67
                // and peaks at y 10.06. Two feet end at y 14.49, which is 15.76 - 14.49 = 1.27
                // units above the rectangle's top edge, so the two shapes do not join.
                moveTo(12.6688f, 13.3405f)
                curveTo(12.6688f, 11.5274f, 11.1794f, 10.0576f, 9.3422f, 10.0576f)
                curveTo(7.5354f, 10.0576f, 6.0659f, 11.4793f, 6.0176f, 13.2508f)
                curveTo(6.0172f, 13.2583f, 6.0172f, 13.2658f, 6.0176f, 13.2733f)
                verticalLineTo(14.2598f)
                curveTo(6.0176f, 14.3778f, 6.1126f, 14.4945f, 6.2322f, 14.4945f)
                horizontalLineTo(7.4558f)
                curveTo(7.5154f, 14.4908f, 7.5715f, 14.4647f, 7.6131f, 14.4213f)
                curveTo(7.6546f, 14.3778f, 7.6786f, 14.3202f, 7.6803f, 14.2598f)
                // The contour turns back here along an inner arc from x 7.68 to 11.01 peaking at y
                // 11.70, so the space under the arch lies outside the contour. Each leg is 7.68 -
                // 6.02 = 12.67 - 11.01 = 1.66 units wide.
                verticalLineTo(13.3405f)
                curveTo(7.6803f, 12.4351f, 8.4257f, 11.6985f, 9.3431f, 11.6985f)
                curveTo(10.2606f, 11.6985f, 11.006f, 12.4351f, 11.006f, 13.3405f)
                verticalLineTo(14.2598f)
                curveTo(11.006f, 14.3778f, 11.103f, 14.4945f, 11.2225f, 14.4945f)
                horizontalLineTo(12.4464f)
                curveTo(12.5058f, 14.4907f, 12.5617f, 14.4645f, 12.6028f, 14.421f)
                curveTo(12.644f, 14.3776f, 12.6676f, 14.32f, 12.6688f, 14.2598f)
                verticalLineTo(13.3405f)
                close()
            }

            // Path 6: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The first subpath is an open-topped U from x 20.0 to 21.65 whose strokes lean.
                // Its right stroke moves from x 21.65 at y 27.57 to x 21.47 at y 28.59, about
                // 0.175 units of x per unit of y, the same lean used by the stem of path 12.
                moveTo(21.6451f, 27.573f)
                lineTo(21.4682f, 28.5865f)
                curveTo(21.3797f, 29.0987f, 21.0479f, 29.3333f, 20.5982f, 29.3333f)
                curveTo(20.2173f, 29.3333f, 19.9224f, 29.0822f, 20.0084f, 28.5873f)
                lineTo(20.1854f, 27.573f)
                horizontalLineTo(20.4582f)
                lineTo(20.2812f, 28.5865f)
                curveTo(20.2271f, 28.9024f, 20.3672f, 29.0822f, 20.6326f, 29.0822f)
                curveTo(20.9054f, 29.0822f, 21.1388f, 28.9182f, 21.1954f, 28.5873f)
                lineTo(21.3723f, 27.573f)
                horizontalLineTo(21.6451f)
                close()
                // Two more closed subpaths draw rounded dots about 0.31 units across, centred near
                // (20.73, 27.23) and (21.32, 27.23), just above the U's top at y 27.57.
                moveTo(20.5736f, 27.2557f)
                curveTo(20.5733f, 27.273f, 20.5766f, 27.2901f, 20.5833f, 27.306f)
                curveTo(20.59f, 27.3219f, 20.5999f, 27.3362f, 20.6125f, 27.3479f)
                curveTo(20.625f, 27.3597f, 20.6399f, 27.3686f, 20.656f, 27.3741f)
                curveTo(20.6722f, 27.3796f, 20.6894f, 27.3816f, 20.7064f, 27.3799f)
                curveTo(20.7299f, 27.3806f, 20.7533f, 27.3764f, 20.7752f, 27.3677f)
                curveTo(20.7971f, 27.359f, 20.817f, 27.3458f, 20.8338f, 27.3291f)
                curveTo(20.8505f, 27.3124f, 20.8638f, 27.2924f, 20.8727f, 27.2704f)
                curveTo(20.8816f, 27.2484f, 20.8861f, 27.2248f, 20.8858f, 27.2009f)
                curveTo(20.8869f, 27.1841f, 20.8844f, 27.1672f, 20.8785f, 27.1515f)
                curveTo(20.8725f, 27.1357f, 20.8633f, 27.1214f, 20.8514f, 27.1096f)
                curveTo(20.8395f, 27.0978f, 20.8252f, 27.0888f, 20.8095f, 27.0831f)
                curveTo(20.7938f, 27.0774f, 20.777f, 27.0752f, 20.7604f, 27.0767f)
                curveTo(20.7363f, 27.0753f, 20.7122f, 27.0788f, 20.6896f, 27.0872f)
                curveTo(20.6669f, 27.0955f, 20.6462f, 27.1085f, 20.6287f, 27.1253f)
                curveTo(20.6112f, 27.142f, 20.5973f, 27.1623f, 20.5878f, 27.1847f)
                curveTo(20.5783f, 27.2071f, 20.5735f, 27.2313f, 20.5736f, 27.2557f)
                close()
                moveTo(21.1634f, 27.2532f)
                curveTo(21.1634f, 27.3402f, 21.23f, 27.3799f, 21.3011f, 27.3799f)
                curveTo(21.3475f, 27.3796f, 21.392f, 27.361f, 21.425f, 27.328f)
                curveTo(21.4581f, 27.295f, 21.4771f, 27.2503f, 21.478f, 27.2033f)
                curveTo(21.4787f, 27.1864f, 21.476f, 27.1696f, 21.47f, 27.1539f)
                curveTo(21.464f, 27.1381f, 21.4548f, 27.1238f, 21.443f, 27.1119f)
                curveTo(21.4312f, 27.1f, 21.4171f, 27.0907f, 21.4015f, 27.0846f)
                curveTo(21.3859f, 27.0785f, 21.3693f, 27.0758f, 21.3526f, 27.0765f)
                curveTo(21.3286f, 27.075f, 21.3045f, 27.0784f, 21.2818f, 27.0865f)
                curveTo(21.2591f, 27.0946f, 21.2383f, 27.1074f, 21.2206f, 27.1239f)
                curveTo(21.2029f, 27.1404f, 21.1887f, 27.1604f, 21.1789f, 27.1827f)
                curveTo(21.169f, 27.2049f, 21.1638f, 27.229f, 21.1634f, 27.2533f)
                verticalLineTo(27.2532f)
                close()
            }

            // Path 7: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer contour is a leaning stem from y 27.57 down to 29.30 plus a bowl on
                // its right reaching x 23.16. The bowl is traced top, right, bottom, clockwise on
                // screen.
                moveTo(22.3044f, 27.5723f)
                lineTo(22.1816f, 28.2725f)
                curveTo(22.2872f, 28.1285f, 22.4985f, 28.0522f, 22.646f, 28.0522f)
                curveTo(22.9507f, 28.0522f, 23.162f, 28.233f, 23.162f, 28.5684f)
                curveTo(23.162f, 29.0433f, 22.8352f, 29.3289f, 22.4175f, 29.3289f)
                curveTo(22.2554f, 29.3289f, 22.1176f, 29.2679f, 22.0341f, 29.1138f)
                lineTo(21.9874f, 29.2966f)
                horizontalLineTo(21.749f)
                lineTo(22.0513f, 27.5723f)
                horizontalLineTo(22.3044f)
                close()
                // The inner subpath goes round the bowl's hole counterclockwise, opposite to the
                // outer contour, so NonZero leaves the area between x 22.11 and 22.91 unpainted.
                moveTo(22.1127f, 28.754f)
                curveTo(22.1029f, 28.9579f, 22.2333f, 29.0896f, 22.4223f, 29.0896f)
                curveTo(22.5472f, 29.089f, 22.667f, 29.04f, 22.7571f, 28.9525f)
                curveTo(22.8472f, 28.8651f, 22.9007f, 28.746f, 22.9065f, 28.6199f)
                curveTo(22.9163f, 28.4135f, 22.7836f, 28.2918f, 22.5993f, 28.2918f)
                curveTo(22.4757f, 28.2932f, 22.3571f, 28.3415f, 22.267f, 28.4271f)
                curveTo(22.1769f, 28.5127f, 22.1219f, 28.6293f, 22.1127f, 28.754f)
                close()
            }

            // Path 8: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer contour runs bottom, left, top, right, clockwise on screen, and closes
                // along a flat edge at y 28.79. The second subpath above that edge, from x 23.70
                // to 24.44 at y 28.58, runs the other way and so becomes an unpainted gap.
                moveTo(23.6589f, 28.7913f)
                curveTo(23.649f, 28.9595f, 23.7794f, 29.0969f, 24.0005f, 29.0969f)
                curveTo(24.1233f, 29.0969f, 24.2855f, 29.0483f, 24.3739f, 28.9638f)
                lineTo(24.5116f, 29.1247f)
                curveTo(24.3561f, 29.2592f, 24.1583f, 29.3331f, 23.9538f, 29.3331f)
                curveTo(23.6048f, 29.3331f, 23.4009f, 29.1217f, 23.4009f, 28.7985f)
                curveTo(23.4009f, 28.3684f, 23.7351f, 28.0479f, 24.1627f, 28.0479f)
                curveTo(24.5534f, 28.0479f, 24.7746f, 28.2866f, 24.6419f, 28.7913f)
                horizontalLineTo(23.6589f)
                close()
                moveTo(24.4354f, 28.581f)
                curveTo(24.455f, 28.3708f, 24.3322f, 28.2852f, 24.1282f, 28.2852f)
                curveTo(23.944f, 28.2852f, 23.7744f, 28.3708f, 23.7006f, 28.581f)
                horizontalLineTo(24.4354f)
                close()
            }

            // Path 9: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A single contour with no hole: a leaning stem from y 28.08 to 29.30 and a short
                // curved arm leaving its top toward the right, reaching x 25.98.
                moveTo(25.3181f, 28.077f)
                lineTo(25.3056f, 28.2392f)
                curveTo(25.3501f, 28.1773f, 25.4091f, 28.1276f, 25.4774f, 28.0946f)
                curveTo(25.5456f, 28.0617f, 25.6209f, 28.0465f, 25.6964f, 28.0504f)
                curveTo(25.7476f, 28.0483f, 25.7987f, 28.0564f, 25.8468f, 28.0743f)
                curveTo(25.8949f, 28.0923f, 25.939f, 28.1196f, 25.9766f, 28.1549f)
                lineTo(25.8242f, 28.3787f)
                curveTo(25.7975f, 28.3529f, 25.7658f, 28.3329f, 25.7312f, 28.3201f)
                curveTo(25.6965f, 28.3073f, 25.6596f, 28.3019f, 25.6227f, 28.3042f)
                curveTo(25.5292f, 28.3017f, 25.4381f, 28.3342f, 25.3669f, 28.3955f)
                curveTo(25.2956f, 28.4569f, 25.2494f, 28.5427f, 25.2369f, 28.6365f)
                lineTo(25.1215f, 29.2967f)
                horizontalLineTo(24.8684f)
                lineTo(25.0822f, 28.077f)
                horizontalLineTo(25.3181f)
                close()
            }

            // Path 10: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Built only from straight segments, so every corner is sharp. It spans y 28.0771
                // to 29.2968, the same top and bottom as paths 9, 12, 14 and 15 to within 0.0002,
                // which keeps the row on one baseline.
                moveTo(27.1959f, 28.0771f)
                lineTo(27.3236f, 29.0417f)
                lineTo(27.7856f, 28.0771f)
                horizontalLineTo(28.0683f)
                lineTo(27.4343f, 29.2968f)
                horizontalLineTo(27.137f)
                lineTo(27.0164f, 28.4922f)
                lineTo(26.8222f, 28.8917f)
                lineTo(26.611f, 29.2968f)
                horizontalLineTo(26.3161f)
                lineTo(26.1023f, 28.0771f)
                horizontalLineTo(26.3874f)
                lineTo(26.5127f, 29.0417f)
                lineTo(26.9772f, 28.0771f)
                horizontalLineTo(27.1959f)
                close()
            }

            // Path 11: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Same outline as path 8 shifted right by 28.3932 - 23.6589 = 4.7343 units, with
                // every y unchanged. An edit to one of the two copies is not carried over to the
                // other.
                moveTo(28.3932f, 28.7913f)
                curveTo(28.3834f, 28.9595f, 28.5138f, 29.0969f, 28.7348f, 29.0969f)
                curveTo(28.8577f, 29.0969f, 29.0198f, 29.0483f, 29.1083f, 28.9638f)
                lineTo(29.2459f, 29.1247f)
                curveTo(29.0905f, 29.2592f, 28.8927f, 29.3331f, 28.6881f, 29.3331f)
                curveTo(28.339f, 29.3331f, 28.1353f, 29.1217f, 28.1353f, 28.7985f)
                curveTo(28.1353f, 28.3684f, 28.4695f, 28.0479f, 28.8971f, 28.0479f)
                curveTo(29.2878f, 28.0479f, 29.509f, 28.2866f, 29.3763f, 28.7913f)
                horizontalLineTo(28.3932f)
                close()
                moveTo(29.1698f, 28.581f)
                curveTo(29.1894f, 28.3708f, 29.0666f, 28.2852f, 28.8626f, 28.2852f)
                curveTo(28.6783f, 28.2852f, 28.5087f, 28.3708f, 28.435f, 28.581f)
                horizontalLineTo(29.1698f)
                close()
            }

            // Path 12: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A stem drawn as a parallelogram that leans by 30.0697 - 29.8559 = 0.2138 units
                // over its 1.2196-unit height.
                moveTo(30.0697f, 28.0771f)
                lineTo(29.8559f, 29.2967f)
                horizontalLineTo(29.6028f)
                lineTo(29.8166f, 28.0771f)
                horizontalLineTo(30.0697f)
                close()
                // A separate closed subpath draws a dot centred near (30.01, 27.72), above the
                // stem's top at y 28.08, so it is painted apart from the stem.
                moveTo(29.8461f, 27.7448f)
                curveTo(29.8454f, 27.7626f, 29.8484f, 27.7802f, 29.8548f, 27.7967f)
                curveTo(29.8613f, 27.8132f, 29.8711f, 27.8281f, 29.8836f, 27.8405f)
                curveTo(29.8961f, 27.8529f, 29.911f, 27.8626f, 29.9274f, 27.8688f)
                curveTo(29.9438f, 27.875f, 29.9613f, 27.8777f, 29.9788f, 27.8767f)
                curveTo(30.0036f, 27.8782f, 30.0284f, 27.8743f, 30.0517f, 27.8655f)
                curveTo(30.075f, 27.8567f, 30.0962f, 27.8431f, 30.114f, 27.8256f)
                curveTo(30.1318f, 27.8081f, 30.1458f, 27.787f, 30.1551f, 27.7637f)
                curveTo(30.1644f, 27.7403f, 30.1688f, 27.7153f, 30.168f, 27.6902f)
                curveTo(30.1686f, 27.6731f, 30.1656f, 27.656f, 30.1594f, 27.6401f)
                curveTo(30.1532f, 27.6241f, 30.1438f, 27.6096f, 30.1318f, 27.5975f)
                curveTo(30.1198f, 27.5854f, 30.1055f, 27.5759f, 30.0898f, 27.5696f)
                curveTo(30.074f, 27.5633f, 30.0571f, 27.5603f, 30.0402f, 27.5609f)
                curveTo(30.0154f, 27.5594f, 29.9905f, 27.5631f, 29.9671f, 27.5717f)
                curveTo(29.9437f, 27.5802f, 29.9223f, 27.5935f, 29.9041f, 27.6107f)
                curveTo(29.886f, 27.6279f, 29.8715f, 27.6487f, 29.8615f, 27.6718f)
                curveTo(29.8515f, 27.6948f, 29.8463f, 27.7197f, 29.8461f, 27.7448f)
                close()
            }

            // Path 13: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A single curved contour with no hole, spanning x 30.20 to 31.37 and y 28.05 to
                // 29.34.
                moveTo(31.193f, 28.3791f)
                curveTo(31.1144f, 28.2896f, 31.0136f, 28.2647f, 30.8932f, 28.2647f)
                curveTo(30.726f, 28.2647f, 30.6081f, 28.322f, 30.6081f, 28.4287f)
                curveTo(30.6081f, 28.5181f, 30.7037f, 28.5555f, 30.8465f, 28.5679f)
                curveTo(31.0676f, 28.5878f, 31.3503f, 28.6624f, 31.2913f, 28.9781f)
                curveTo(31.2498f, 29.2068f, 31.0234f, 29.3411f, 30.7089f, 29.3411f)
                curveTo(30.5124f, 29.3411f, 30.3231f, 29.2963f, 30.1953f, 29.1149f)
                lineTo(30.3599f, 28.9334f)
                curveTo(30.4509f, 29.0601f, 30.6106f, 29.1123f, 30.7532f, 29.1149f)
                curveTo(30.8737f, 29.1149f, 31.0161f, 29.0701f, 31.0382f, 28.9557f)
                curveTo(31.0604f, 28.8464f, 30.9645f, 28.8043f, 30.7875f, 28.7866f)
                curveTo(30.5811f, 28.7668f, 30.3552f, 28.6899f, 30.3552f, 28.4586f)
                curveTo(30.3552f, 28.1527f, 30.682f, 28.0459f, 30.9278f, 28.0459f)
                curveTo(31.1145f, 28.0459f, 31.252f, 28.088f, 31.3652f, 28.2099f)
                lineTo(31.193f, 28.3791f)
                close()
            }

            // Path 14: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Two strokes start at y 28.077 and are joined by a curve at the bottom near y
                // 29.09, leaving the top open. The right stroke carries on down to y 29.30.
                moveTo(31.9918f, 28.0771f)
                lineTo(31.8764f, 28.7339f)
                curveTo(31.8395f, 28.9428f, 31.9329f, 29.0872f, 32.1442f, 29.0872f)
                curveTo(32.3433f, 29.0872f, 32.5128f, 28.9204f, 32.5472f, 28.7165f)
                lineTo(32.6577f, 28.0773f)
                horizontalLineTo(32.9109f)
                lineTo(32.6971f, 29.2969f)
                horizontalLineTo(32.4685f)
                lineTo(32.4857f, 29.1203f)
                curveTo(32.3432f, 29.257f, 32.203f, 29.3215f, 32.0335f, 29.3215f)
                curveTo(31.7361f, 29.3215f, 31.5592f, 29.1058f, 31.6231f, 28.7355f)
                lineTo(31.7387f, 28.0771f)
                horizontalLineTo(31.9918f)
                close()
            }

            // Path 15: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The arrangement of path 14 turned upside down: the strokes end at y 29.2967 and
                // are joined by a curve at the top near y 28.29. The left stroke carries on up to
                // y 28.08.
                moveTo(34.0221f, 29.2967f)
                lineTo(34.1376f, 28.6439f)
                curveTo(34.1744f, 28.4326f, 34.1033f, 28.2925f, 33.8723f, 28.2925f)
                curveTo(33.6708f, 28.2925f, 33.5011f, 28.4566f, 33.4668f, 28.6579f)
                lineTo(33.3562f, 29.2967f)
                horizontalLineTo(33.103f)
                lineTo(33.3169f, 28.0771f)
                horizontalLineTo(33.5478f)
                lineTo(33.5306f, 28.2553f)
                curveTo(33.6708f, 28.1236f, 33.8156f, 28.0586f, 33.9729f, 28.0586f)
                curveTo(34.2678f, 28.0586f, 34.4596f, 28.2661f, 34.3933f, 28.6416f)
                lineTo(34.2777f, 29.2967f)
                horizontalLineTo(34.0221f)
                close()
            }

            // Path 16: SolidColor(Color(4285624431))
            path(
                fill = SolidColor(Color(0xFF71706F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The first subpath combines a bowl with a stroke on its right that runs past the
                // row's bottom at y 29.30 down to y 29.94, the lowest point in the row. It then
                // hooks back left to x 34.63.
                moveTo(34.88f, 29.4649f)
                curveTo(34.8628f, 29.6332f, 34.9906f, 29.7012f, 35.2043f, 29.7012f)
                curveTo(35.3098f, 29.7049f, 35.4129f, 29.6686f, 35.4933f, 29.5995f)
                curveTo(35.5738f, 29.5303f, 35.6258f, 29.4332f, 35.6393f, 29.3273f)
                lineTo(35.6761f, 29.1178f)
                curveTo(35.5655f, 29.2744f, 35.364f, 29.3363f, 35.2141f, 29.3363f)
                curveTo(34.9044f, 29.3363f, 34.6882f, 29.1498f, 34.6882f, 28.8115f)
                curveTo(34.6882f, 28.3294f, 35.042f, 28.0508f, 35.4425f, 28.0508f)
                curveTo(35.6122f, 28.0508f, 35.7645f, 28.1322f, 35.8186f, 28.2715f)
                lineTo(35.8607f, 28.0771f)
                horizontalLineTo(36.1063f)
                lineTo(35.895f, 29.333f)
                curveTo(35.8164f, 29.7979f, 35.4748f, 29.9422f, 35.1627f, 29.9422f)
                curveTo(34.7891f, 29.9422f, 34.5828f, 29.7593f, 34.6343f, 29.4649f)
                horizontalLineTo(34.88f)
                close()
                // The inner subpath goes round the bowl's hole left, bottom, right, top, opposite
                // to the outer loop's right, bottom, left, top, so NonZero leaves the hole
                // unpainted.
                moveTo(34.9513f, 28.7618f)
                curveTo(34.9513f, 28.9705f, 35.0864f, 29.0974f, 35.2807f, 29.0974f)
                curveTo(35.804f, 29.0974f, 35.9441f, 28.2844f, 35.4206f, 28.2844f)
                curveTo(35.3585f, 28.2832f, 35.2967f, 28.2948f, 35.2391f, 28.3184f)
                curveTo(35.1814f, 28.342f, 35.1291f, 28.3771f, 35.0852f, 28.4217f)
                curveTo(35.0414f, 28.4663f, 35.0069f, 28.5195f, 34.9839f, 28.5779f)
                curveTo(34.9609f, 28.6363f, 34.9499f, 28.6989f, 34.9514f, 28.7618f)
                horizontalLineTo(34.9513f)
                close()
            }
        }.build()
    }
}
