/*
 * Builds a 40 by 40 vector icon for the IconProvider interface by stacking ten filled paths in
 * three colors onto one ImageVector. icon() hands straight off to buildPaypalIcon(), which creates
 * an ImageVector.Builder, adds each path inside apply, and calls build() once all of them are
 * added. The paths are painted in the order they are declared, so a later path covers an earlier
 * one wherever they overlap. Every path uses an even-odd fill, which turns a subpath nested inside
 * another subpath of the same path into a hole. The class holds no state, so calls do not depend
 * on one another.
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
 * Implements IconProvider and has no fields, so every instance produces the same drawing.
 */
public class PaypalIcon : IconProvider {

    @Composable
    public override fun icon(): ImageVector = buildPaypalIcon()

    @Composable
    public fun buildPaypalIcon(): ImageVector {
        // One value sets both the default size in dp and the viewport, so one viewport unit equals
        // one dp at the default size. Drawn at 80.dp, the scale is 80 / 40 = 2, and the point
        // (8.189, 22.1855) lands at (16.378, 44.371) dp. The coordinates below stay within about x
        // 4.4 to 35.6 and y 9.4 to 30.6, inside the 0 to 40 viewport.
        val size = 40f
        // The name string labels the vector. defaultWidth and defaultHeight give the size used
        // when no other size is imposed, and the viewport sets the coordinate space that every
        // path command uses.
        return ImageVector.Builder(
            name = "Paypal",
            defaultWidth = size.dp,
            defaultHeight = size.dp,
            viewportWidth = size,
            viewportHeight = size,
        ).apply {
            // This path is painted first, so the paths that follow cover it wherever they overlap.
            // Without a stroke brush, its shape comes only from its fill.
            path(
                fill = SolidColor(Color(0xFF28356A)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Every command here takes absolute viewport coordinates. The outline starts at
                // (17.9737, 19.7933), moves left to x 15.7769, then climbs a slanted edge to
                // (17.1456, 9.9057), where smaller y is higher on screen.
                moveTo(17.9737f, 19.7933f)
                lineTo(18.1588f, 18.6145f)
                lineTo(17.7464f, 18.6048f)
                horizontalLineTo(15.7769f)
                lineTo(17.1456f, 9.9057f)
                // curveTo draws a cubic Bézier from the current pen position. Its first two pairs
                // are control points and its third pair is the end point.
                curveTo(17.1499f, 9.8793f, 17.1636f, 9.8549f, 17.1838f, 9.8375f)
                curveTo(17.204f, 9.8201f, 17.2298f, 9.8105f, 17.2568f, 9.8105f)
                horizontalLineTo(20.5777f)
                curveTo(21.6802f, 9.8105f, 22.4411f, 10.0405f, 22.8382f, 10.4943f)
                curveTo(23.0245f, 10.7073f, 23.1431f, 10.9298f, 23.2005f, 11.1747f)
                curveTo(23.2607f, 11.4316f, 23.2617f, 11.7386f, 23.203f, 12.113f)
                lineTo(23.1987f, 12.1403f)
                verticalLineTo(12.3802f)
                lineTo(23.385f, 12.486f)
                curveTo(23.5417f, 12.5694f, 23.6664f, 12.6648f, 23.762f, 12.7741f)
                curveTo(23.9213f, 12.9562f, 24.0243f, 13.1876f, 24.0678f, 13.4619f)
                curveTo(24.1129f, 13.744f, 24.098f, 14.0797f, 24.0243f, 14.4599f)
                curveTo(23.9393f, 14.897f, 23.802f, 15.2779f, 23.6164f, 15.5894f)
                curveTo(23.4458f, 15.8765f, 23.2285f, 16.1146f, 22.9703f, 16.2991f)
                curveTo(22.7239f, 16.4745f, 22.4311f, 16.6076f, 22.1001f, 16.6928f)
                curveTo(21.7793f, 16.7765f, 21.4136f, 16.8187f, 21.0124f, 16.8187f)
                horizontalLineTo(20.754f)
                curveTo(20.5692f, 16.8187f, 20.3897f, 16.8854f, 20.2488f, 17.005f)
                curveTo(20.1075f, 17.1271f, 20.0141f, 17.2939f, 19.9854f, 17.4763f)
                lineTo(19.9659f, 17.5824f)
                lineTo(19.6387f, 19.6603f)
                lineTo(19.6239f, 19.7365f)
                curveTo(19.62f, 19.7607f, 19.6132f, 19.7727f, 19.6033f, 19.7809f)
                curveTo(19.5945f, 19.7883f, 19.5818f, 19.7933f, 19.5694f, 19.7933f)
                horizontalLineTo(17.9737f)
                // The horizontal line ends at x 17.9737 on y 19.7933, which is exactly the start
                // point, so close() adds no visible segment and only marks the subpath as closed.
                close()
            }
            // Second color, painted over the first path. Its start (23.5613, 12.168) and its
            // curves down to (18.2355, 15.7973) match, to within a ten-thousandth, points the
            // third path uses, so the two fills meet along one shared edge.
            path(
                fill = SolidColor(Color(0xFF298FC2)),
                fillAlpha = 1f,
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(23.5613f, 12.168f)
                curveTo(23.5515f, 12.2315f, 23.5401f, 12.2964f, 23.5274f, 12.3631f)
                curveTo(23.0894f, 14.617f, 21.5911f, 15.3956f, 19.6775f, 15.3956f)
                horizontalLineTo(18.7032f)
                curveTo(18.4691f, 15.3956f, 18.2719f, 15.5659f, 18.2355f, 15.7973f)
                lineTo(17.5953f, 19.8674f)
                curveTo(17.5716f, 20.0194f, 17.6885f, 20.1563f, 17.8414f, 20.1563f)
                horizontalLineTo(19.5695f)
                curveTo(19.7741f, 20.1563f, 19.948f, 20.0073f, 19.9802f, 19.805f)
                lineTo(19.9971f, 19.717f)
                lineTo(20.3225f, 17.6473f)
                lineTo(20.3434f, 17.5338f)
                curveTo(20.3753f, 17.3308f, 20.5495f, 17.1817f, 20.7541f, 17.1817f)
                horizontalLineTo(21.0125f)
                curveTo(22.6868f, 17.1817f, 23.9975f, 16.5004f, 24.3806f, 14.5286f)
                curveTo(24.5406f, 13.705f, 24.4578f, 13.0172f, 24.0343f, 12.5335f)
                curveTo(23.9062f, 12.3877f, 23.7472f, 12.2666f, 23.5613f, 12.168f)
                close()
            }
            // Darkest of the three colors. Its upper outline, from (18.8052, 12.1791) round to
            // (23.5614, 12.1678), reuses the points of the fourth path's curves from (18.8054,
            // 12.1795) to (23.562, 12.1681). Its lower outline reuses the second path's curves, so
            // this strip sits between those two fills without a gap.
            path(
                fill = SolidColor(Color(0xFF22284F)),
                fillAlpha = 1f,
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(23.1033f, 11.9847f)
                curveTo(23.0364f, 11.9651f, 22.9674f, 11.9474f, 22.8966f, 11.9314f)
                curveTo(22.8254f, 11.9158f, 22.7525f, 11.902f, 22.6774f, 11.8899f)
                curveTo(22.4147f, 11.8473f, 22.1268f, 11.8271f, 21.8185f, 11.8271f)
                horizontalLineTo(19.2156f)
                curveTo(19.1514f, 11.8271f, 19.0905f, 11.8417f, 19.0361f, 11.8679f)
                curveTo(18.916f, 11.9258f, 18.8268f, 12.0397f, 18.8052f, 12.1791f)
                lineTo(18.2515f, 15.6947f)
                lineTo(18.2356f, 15.7971f)
                // From here the curves run the second path's opening curves backwards, from
                // (18.2356, 15.7971) through (19.6776, 15.3954) to (23.5614, 12.1678). This keeps
                // the shared border identical on both sides.
                curveTo(18.272f, 15.5657f, 18.4692f, 15.3954f, 18.7033f, 15.3954f)
                horizontalLineTo(19.6776f)
                curveTo(21.5912f, 15.3954f, 23.0896f, 14.6164f, 23.5275f, 12.3629f)
                curveTo(23.5406f, 12.2962f, 23.5516f, 12.2313f, 23.5614f, 12.1678f)
                curveTo(23.4506f, 12.1089f, 23.3306f, 12.0585f, 23.2014f, 12.0155f)
                curveTo(23.1695f, 12.0049f, 23.1366f, 11.9946f, 23.1033f, 11.9847f)
                close()
            }
            // Same color as the first path, painted after the third, so it covers the darker strip
            // wherever the two overlap. Its outline begins at (18.8054, 12.1795), the corner it
            // shares with the third path.
            path(
                fill = SolidColor(Color(0xFF28356A)),
                fillAlpha = 1f,
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(18.8054f, 12.1795f)
                curveTo(18.827f, 12.04f, 18.9162f, 11.9261f, 19.0362f, 11.8686f)
                curveTo(19.0911f, 11.8423f, 19.1516f, 11.8278f, 19.2157f, 11.8278f)
                horizontalLineTo(21.8187f)
                curveTo(22.127f, 11.8278f, 22.4149f, 11.8481f, 22.6776f, 11.8906f)
                curveTo(22.7526f, 11.9026f, 22.8255f, 11.9166f, 22.8967f, 11.9322f)
                curveTo(22.9675f, 11.9481f, 23.0366f, 11.9659f, 23.1035f, 11.9853f)
                curveTo(23.1367f, 11.9953f, 23.1696f, 12.0056f, 23.2019f, 12.0159f)
                curveTo(23.3311f, 12.0588f, 23.4512f, 12.1096f, 23.562f, 12.1681f)
                curveTo(23.6923f, 11.3352f, 23.5609f, 10.7681f, 23.1116f, 10.2546f)
                curveTo(22.6163f, 9.6892f, 21.7224f, 9.4473f, 20.5784f, 9.4473f)
                horizontalLineTo(17.2574f)
                curveTo(17.0238f, 9.4473f, 16.8245f, 9.6175f, 16.7884f, 9.8493f)
                lineTo(15.4052f, 18.6379f)
                curveTo(15.3779f, 18.8118f, 15.5117f, 18.9687f, 15.6866f, 18.9687f)
                horizontalLineTo(17.7368f)
                // This straight edge runs from (17.7368, 18.9687) back up to the starting point
                // (18.8054, 12.1795), so close() adds no extra segment.
                lineTo(18.8054f, 12.1795f)
                close()
            }
            // The lower row of shapes begins here, all below y 22. This path has an outer subpath
            // and, after close(), a second subpath lying inside it. The even-odd rule leaves that
            // inner area unfilled, so whatever lies beneath shows through.
            path(
                fill = SolidColor(Color(0xFF28356A)),
                fillAlpha = 1f,
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(8.189f, 22.1855f)
                horizontalLineTo(5.7677f)
                curveTo(5.602f, 22.1855f, 5.4611f, 22.3062f, 5.4352f, 22.4702f)
                lineTo(4.4559f, 28.6937f)
                curveTo(4.4365f, 28.8166f, 4.5314f, 28.9272f, 4.6556f, 28.9272f)
                horizontalLineTo(5.8116f)
                curveTo(5.9773f, 28.9272f, 6.1182f, 28.8066f, 6.1441f, 28.6423f)
                lineTo(6.4082f, 26.9637f)
                curveTo(6.4336f, 26.7994f, 6.5749f, 26.6787f, 6.7403f, 26.6787f)
                horizontalLineTo(7.5068f)
                curveTo(9.1017f, 26.6787f, 10.0222f, 25.905f, 10.2627f, 24.372f)
                curveTo(10.371f, 23.7013f, 10.2672f, 23.1743f, 9.9539f, 22.8052f)
                curveTo(9.6097f, 22.4f, 8.9994f, 22.1855f, 8.189f, 22.1855f)
                close()
                // The inner subpath spans about x 6.66 to 8.52 and y 23.53 to 25.33, wholly inside
                // the outer one, which spans about x 4.46 to 10.37 and y 22.19 to 28.93. Even-odd
                // therefore counts the inner area twice and leaves it empty.
                moveTo(8.4683f, 24.4589f)
                curveTo(8.3359f, 25.3298f, 7.672f, 25.3298f, 7.0302f, 25.3298f)
                horizontalLineTo(6.6648f)
                lineTo(6.9211f, 23.7033f)
                curveTo(6.9364f, 23.605f, 7.0213f, 23.5326f, 7.1205f, 23.5326f)
                horizontalLineTo(7.288f)
                curveTo(7.7252f, 23.5326f, 8.1376f, 23.5326f, 8.3507f, 23.7824f)
                curveTo(8.4779f, 23.9314f, 8.5168f, 24.1529f, 8.4683f, 24.4589f)
                close()
            }
            // Same two-subpath layout: an outer outline, then a closed inner loop starting at
            // (13.8724, 26.6473) that the even-odd rule cuts out as a hole.
            path(
                fill = SolidColor(Color(0xFF28356A)),
                fillAlpha = 1f,
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(15.4885f, 24.3847f)
                horizontalLineTo(14.329f)
                curveTo(14.2303f, 24.3847f, 14.1449f, 24.4571f, 14.1297f, 24.5554f)
                lineTo(14.0783f, 24.8805f)
                lineTo(13.9973f, 24.7627f)
                curveTo(13.7463f, 24.3975f, 13.1865f, 24.2754f, 12.6279f, 24.2754f)
                curveTo(11.3465f, 24.2754f, 10.2522f, 25.2482f, 10.0391f, 26.6127f)
                curveTo(9.9283f, 27.2933f, 10.0858f, 27.9442f, 10.471f, 28.3981f)
                curveTo(10.8244f, 28.8154f, 11.33f, 28.9893f, 11.9314f, 28.9893f)
                curveTo(12.9639f, 28.9893f, 13.5363f, 28.3239f, 13.5363f, 28.3239f)
                lineTo(13.4846f, 28.6469f)
                curveTo(13.4652f, 28.7703f, 13.5601f, 28.8811f, 13.6837f, 28.8811f)
                horizontalLineTo(14.728f)
                curveTo(14.8941f, 28.8811f, 15.0343f, 28.7604f, 15.0605f, 28.5961f)
                lineTo(15.6872f, 24.6182f)
                curveTo(15.707f, 24.4958f, 15.6124f, 24.3847f, 15.4885f, 24.3847f)
                close()
                moveTo(13.8724f, 26.6473f)
                curveTo(13.7606f, 27.3112f, 13.2349f, 27.7569f, 12.5643f, 27.7569f)
                curveTo(12.2276f, 27.7569f, 11.9586f, 27.6487f, 11.7857f, 27.4436f)
                curveTo(11.6143f, 27.2399f, 11.5493f, 26.95f, 11.6037f, 26.627f)
                curveTo(11.7082f, 25.9688f, 12.2428f, 25.5084f, 12.9031f, 25.5084f)
                curveTo(13.2324f, 25.5084f, 13.5f, 25.6182f, 13.6764f, 25.8249f)
                curveTo(13.853f, 26.034f, 13.9231f, 26.3257f, 13.8724f, 26.6473f)
                close()
            }
            // A single closed subpath with no inner loop, so the whole outline fills solid.
            path(
                fill = SolidColor(Color(0xFF28356A)),
                fillAlpha = 1f,
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(21.5747f, 24.4834f)
                horizontalLineTo(20.4094f)
                curveTo(20.2982f, 24.4834f, 20.1938f, 24.5388f, 20.1308f, 24.6314f)
                lineTo(18.5238f, 27.0041f)
                lineTo(17.8426f, 24.724f)
                curveTo(17.7998f, 24.5813f, 17.6685f, 24.4834f, 17.5197f, 24.4834f)
                horizontalLineTo(16.3748f)
                curveTo(16.2356f, 24.4834f, 16.139f, 24.6197f, 16.1832f, 24.751f)
                lineTo(17.4667f, 28.5262f)
                lineTo(16.2601f, 30.2335f)
                curveTo(16.1651f, 30.368f, 16.2607f, 30.5529f, 16.4247f, 30.5529f)
                horizontalLineTo(17.5884f)
                curveTo(17.6989f, 30.5529f, 17.8022f, 30.4989f, 17.8649f, 30.4082f)
                lineTo(21.7403f, 24.801f)
                curveTo(21.8331f, 24.6669f, 21.7378f, 24.4834f, 21.5747f, 24.4834f)
                close()
            }
            // Switches to the second color and reuses the fifth path's outline moved right by
            // about 17.27 units. Its start x is 25.4592 − 8.189 = 17.2702 further right, and its
            // hole starts 25.7387 − 8.4683 = 17.2704 further right. One corner differs: the curve
            // at the bottom right ends at (23.4001, 28.7278), while the shifted fifth path would
            // end near (23.414, 28.6423).
            path(
                fill = SolidColor(Color(0xFF298FC2)),
                fillAlpha = 1f,
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(25.4592f, 22.1855f)
                horizontalLineTo(23.0376f)
                curveTo(22.8723f, 22.1855f, 22.7313f, 22.3062f, 22.7055f, 22.4702f)
                lineTo(21.7262f, 28.6937f)
                curveTo(21.7067f, 28.8166f, 21.8016f, 28.9272f, 21.9252f, 28.9272f)
                horizontalLineTo(23.1679f)
                curveTo(23.2832f, 28.9272f, 23.382f, 28.8428f, 23.4001f, 28.7278f)
                lineTo(23.678f, 26.9637f)
                curveTo(23.7035f, 26.7994f, 23.8448f, 26.6787f, 24.0101f, 26.6787f)
                horizontalLineTo(24.7763f)
                curveTo(26.3716f, 26.6787f, 27.2918f, 25.905f, 27.5325f, 24.372f)
                curveTo(27.6412f, 23.7013f, 27.5368f, 23.1743f, 27.2234f, 22.8052f)
                curveTo(26.8796f, 22.4f, 26.2696f, 22.1855f, 25.4592f, 22.1855f)
                close()
                moveTo(25.7387f, 24.4589f)
                curveTo(25.6067f, 25.3298f, 24.9428f, 25.3298f, 24.3006f, 25.3298f)
                horizontalLineTo(23.9356f)
                lineTo(24.1923f, 23.7033f)
                curveTo(24.2075f, 23.605f, 24.2918f, 23.5326f, 24.3912f, 23.5326f)
                horizontalLineTo(24.5587f)
                curveTo(24.9956f, 23.5326f, 25.4084f, 23.5326f, 25.6215f, 23.7824f)
                curveTo(25.7487f, 23.9314f, 25.7872f, 24.1529f, 25.7387f, 24.4589f)
                close()
            }
            // Second color again, with the sixth path's outline moved right by about 17.27 units.
            // The outer start is 32.757 − 15.4885 = 17.2685 further right, and the hole starts
            // 31.1399 − 13.8724 = 17.2675 further right.
            path(
                fill = SolidColor(Color(0xFF298FC2)),
                fillAlpha = 1f,
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(32.757f, 24.3847f)
                horizontalLineTo(31.5982f)
                curveTo(31.4987f, 24.3847f, 31.4141f, 24.4571f, 31.3993f, 24.5554f)
                lineTo(31.3479f, 24.8805f)
                lineTo(31.2665f, 24.7627f)
                curveTo(31.0155f, 24.3975f, 30.4561f, 24.2754f, 29.8973f, 24.2754f)
                curveTo(28.6161f, 24.2754f, 27.5221f, 25.2482f, 27.309f, 26.6127f)
                curveTo(27.1985f, 27.2933f, 27.3553f, 27.9442f, 27.7405f, 28.3981f)
                curveTo(28.0946f, 28.8154f, 28.5994f, 28.9893f, 29.201f, 28.9893f)
                curveTo(30.2333f, 28.9893f, 30.8058f, 28.3239f, 30.8058f, 28.3239f)
                lineTo(30.7542f, 28.6469f)
                curveTo(30.7347f, 28.7703f, 30.8295f, 28.8811f, 30.9539f, 28.8811f)
                horizontalLineTo(31.998f)
                curveTo(32.1633f, 28.8811f, 32.3042f, 28.7604f, 32.3301f, 28.5961f)
                lineTo(32.957f, 24.6182f)
                curveTo(32.9762f, 24.4958f, 32.8813f, 24.3847f, 32.757f, 24.3847f)
                close()
                moveTo(31.1399f, 26.6473f)
                curveTo(31.0288f, 27.3112f, 30.5023f, 27.7569f, 29.8317f, 27.7569f)
                curveTo(29.4957f, 27.7569f, 29.226f, 27.6487f, 29.0531f, 27.4436f)
                curveTo(28.8818f, 27.2399f, 28.8174f, 26.95f, 28.8711f, 26.627f)
                curveTo(28.9763f, 25.9688f, 29.5102f, 25.5084f, 30.1706f, 25.5084f)
                curveTo(30.4998f, 25.5084f, 30.7675f, 25.6182f, 30.9438f, 25.8249f)
                curveTo(31.1211f, 26.034f, 31.1912f, 26.3257f, 31.1399f, 26.6473f)
                close()
            }
            // The last and rightmost path: one closed subpath that runs from (34.0273, 22.3566)
            // down to y 28.9275 and back up to y 22.1855. Its final curve returns to the start
            // point before close().
            path(
                fill = SolidColor(Color(0xFF298FC2)),
                fillAlpha = 1f,
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(34.0273f, 22.3566f)
                lineTo(33.0335f, 28.694f)
                curveTo(33.0141f, 28.8169f, 33.1089f, 28.9275f, 33.2325f, 28.9275f)
                horizontalLineTo(34.2316f)
                curveTo(34.3977f, 28.9275f, 34.5385f, 28.8069f, 34.564f, 28.6426f)
                lineTo(35.544f, 22.4194f)
                curveTo(35.5636f, 22.2966f, 35.4687f, 22.1855f, 35.3451f, 22.1855f)
                horizontalLineTo(34.2264f)
                curveTo(34.1276f, 22.1858f, 34.0426f, 22.2583f, 34.0273f, 22.3566f)
                close()
            }
        }.build()
    }

}
