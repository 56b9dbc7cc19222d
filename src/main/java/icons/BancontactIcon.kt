/*
 * Builds a 40 by 40 vector image from three filled paths and provides it through the IconProvider
 * contract. icon() delegates to buildBancontactIcon(), which creates an ImageVector.Builder, adds
 * the paths in order and calls build(), so each call produces a new ImageVector. The first path
 * uses one solid color and is made of many closed subpaths lying between about y 25.9 and 30.2.
 * The second and third paths have gradient fills, sit above that band, and meet near the point
 * (20, 16.45).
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
 * The class holds no fields, so every instance draws the same image. This lets the
 * IconScope.BancontactIcon getter share a single cached instance.
 */
class BancontactIcon : IconProvider {

    /**
     * Nothing here is wrapped in remember, so the vector is built again on every invocation.
     */
    @Composable
    override fun icon(): ImageVector = buildBancontactIcon()

    /**
     * The viewport and the default size are both 40, so one viewport unit maps to one dp at the
     * default size. At 80dp, for example, each unit would span 2dp.
     */
    @Composable
    fun buildBancontactIcon(): ImageVector = ImageVector.Builder(
        name = "Bancontact",
        defaultWidth = 40.0.dp,
        defaultHeight = 40.0.dp,
        viewportWidth = 40.0F,
        viewportHeight = 40.0F
    ).apply {
        // stroke is null, so the strokeAlpha, width, cap, join and miter arguments have no visible
        // effect and only the fill is drawn. NonZero decides which regions are filled where
        // subpaths nest inside one another.
        path(
            fill = SolidColor(Color(4280170340)),
            fillAlpha = 1.0F,
            stroke = null,
            strokeAlpha = 1.0F,
            strokeLineWidth = 0.0F,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0F,
            pathFillType = PathFillType.NonZero
        ) {
            // This outer contour runs north from (3.6494, 30.0991) up to y 25.3984, then east,
            // then down the curved right side, and back west to the start.
            moveTo(3.6494f, 30.0991f)
            verticalLineTo(25.3984f)
            horizontalLineTo(5.107f)
            curveTo(6.1664f, 25.3984f, 6.8479f, 25.7946f, 6.8479f, 26.6139f)
            curveTo(6.8479f, 27.0772f, 6.632f, 27.3996f, 6.3284f, 27.5876f)
            curveTo(6.767f, 27.789f, 7.0234f, 28.1785f, 7.0234f, 28.709f)
            curveTo(7.0234f, 29.6559f, 6.3284f, 30.0991f, 5.2487f, 30.0991f)
            lineTo(3.6494f, 30.0991f)
            close()
            // This subpath lies inside the contour above and runs east, north, west, then south,
            // which is the opposite turning direction. Under NonZero the two windings cancel (+1
            // and -1 sum to 0), so this region stays empty. Reversing either path's direction
            // would fill it in.
            moveTo(4.5874f, 27.3525f)
            horizontalLineTo(5.2824f)
            curveTo(5.7075f, 27.3525f, 5.8897f, 27.1444f, 5.8897f, 26.7616f)
            curveTo(5.8897f, 26.352f, 5.5591f, 26.2177f, 5.1137f, 26.2177f)
            horizontalLineTo(4.5874f)
            verticalLineTo(27.3525f)
            close()
            // This is a second hole in the same contour, spanning y 28.0778 to 29.2798, below the
            // first hole's y 26.2177 to 27.3525. It also runs counter to the outer contour.
            moveTo(4.5874f, 29.2798f)
            horizontalLineTo(5.1677f)
            curveTo(5.7345f, 29.2798f, 6.0652f, 29.1388f, 6.0652f, 28.6956f)
            curveTo(6.0652f, 28.2591f, 5.7818f, 28.0778f, 5.2487f, 28.0778f)
            horizontalLineTo(4.5874f)
            verticalLineTo(29.2798f)
            close()
            moveTo(8.8423f, 30.1797f)
            curveTo(7.9179f, 30.1797f, 7.4523f, 29.7298f, 7.4523f, 29.1254f)
            curveTo(7.4523f, 28.4606f, 7.9988f, 28.0711f, 8.8086f, 28.0644f)
            curveTo(9.0098f, 28.068f, 9.2105f, 28.086f, 9.4092f, 28.1181f)
            verticalLineTo(27.9569f)
            curveTo(9.4092f, 27.5473f, 9.173f, 27.3525f, 8.7209f, 27.3525f)
            curveTo(8.4163f, 27.3488f, 8.1139f, 27.4035f, 7.8301f, 27.5137f)
            lineTo(7.6614f, 26.7885f)
            curveTo(7.9516f, 26.6676f, 8.4172f, 26.587f, 8.8288f, 26.587f)
            curveTo(9.8208f, 26.587f, 10.3134f, 27.1108f, 10.3134f, 28.0174f)
            verticalLineTo(29.8842f)
            curveTo(10.0367f, 30.0252f, 9.5171f, 30.1797f, 8.8423f, 30.1797f)
            close()
            // Like the holes at 50 and 57, this subpath runs north, west, south, then east,
            // opposite to the contour at 64 that encloses it, so NonZero leaves it empty.
            moveTo(9.4092f, 29.4208f)
            verticalLineTo(28.7023f)
            curveTo(9.2518f, 28.6675f, 9.0912f, 28.6495f, 8.9301f, 28.6486f)
            curveTo(8.6196f, 28.6486f, 8.3767f, 28.7695f, 8.3767f, 29.0851f)
            curveTo(8.3767f, 29.3671f, 8.5792f, 29.5149f, 8.9368f, 29.5149f)
            curveTo(9.0994f, 29.5201f, 9.2611f, 29.488f, 9.4092f, 29.4208f)
            close()
            // This is a single contour with no hole. It goes down at x 14.0461, back up at x
            // 13.1148 and down again at x 11.8934, so the gap between x 11.89 and 13.11 below
            // about y 27.4 stays outside the outline.
            moveTo(10.969f, 30.0991f)
            verticalLineTo(26.8825f)
            curveTo(11.4539f, 26.6887f, 11.9715f, 26.5884f, 12.494f, 26.587f)
            curveTo(13.4792f, 26.587f, 14.0461f, 27.0705f, 14.0461f, 27.9636f)
            verticalLineTo(30.0991f)
            horizontalLineTo(13.1148f)
            verticalLineTo(28.0308f)
            curveTo(13.1148f, 27.5674f, 12.8989f, 27.3526f, 12.4873f, 27.3526f)
            curveTo(12.2829f, 27.3497f, 12.0803f, 27.3909f, 11.8934f, 27.4734f)
            verticalLineTo(30.0991f)
            lineTo(10.969f, 30.0991f)
            close()
            moveTo(17.3003f, 26.7885f)
            lineTo(17.1249f, 27.5204f)
            curveTo(16.8838f, 27.4165f, 16.625f, 27.3595f, 16.3624f, 27.3525f)
            curveTo(15.8158f, 27.3525f, 15.5189f, 27.7353f, 15.5189f, 28.3666f)
            curveTo(15.5189f, 29.0582f, 15.8293f, 29.4141f, 16.4096f, 29.4141f)
            curveTo(16.6686f, 29.4071f, 16.9234f, 29.3477f, 17.1586f, 29.2395f)
            lineTo(17.3071f, 29.9849f)
            curveTo(17.0015f, 30.1202f, 16.6697f, 30.1867f, 16.3354f, 30.1797f)
            curveTo(15.2152f, 30.1797f, 14.5674f, 29.488f, 14.5674f, 28.3934f)
            curveTo(14.5674f, 27.3056f, 15.2085f, 26.587f, 16.2814f, 26.587f)
            curveTo(16.6312f, 26.5853f, 16.9777f, 26.6538f, 17.3003f, 26.7885f)
            horizontalLineTo(17.3003f)
            close()
            // These four curves through (17.6251, 28.38), (19.312, 26.587) and (20.9923, 28.38)
            // trace a closed ring about 3.37 wide and 3.59 tall.
            moveTo(19.312f, 30.1797f)
            curveTo(18.2729f, 30.1797f, 17.6251f, 29.4611f, 17.6251f, 28.38f)
            curveTo(17.6251f, 27.3056f, 18.2729f, 26.587f, 19.312f, 26.587f)
            curveTo(20.358f, 26.587f, 20.9923f, 27.3056f, 20.9923f, 28.38f)
            curveTo(20.9923f, 29.4611f, 20.358f, 30.1797f, 19.312f, 30.1797f)
            horizontalLineTo(19.312f)
            close()
            // This inner loop is about 1.46 wide (20.0408 - 18.5765) and 2.06 tall (29.4141 -
            // 27.3525). It is traced in the reverse direction to the contour at 109, so NonZero
            // leaves it empty.
            moveTo(19.312f, 29.4141f)
            curveTo(19.7912f, 29.4141f, 20.0408f, 29.0179f, 20.0408f, 28.38f)
            curveTo(20.0408f, 27.7487f, 19.7912f, 27.3525f, 19.312f, 27.3525f)
            curveTo(18.8397f, 27.3525f, 18.5765f, 27.7487f, 18.5765f, 28.38f)
            curveTo(18.5765f, 29.0179f, 18.8397f, 29.4141f, 19.312f, 29.4141f)
            horizontalLineTo(19.312f)
            close()
            // This is the outline at 84 shifted right by about 10.562 (for example 24.6082 -
            // 14.0461), with every y value unchanged.
            moveTo(21.5312f, 30.0991f)
            verticalLineTo(26.8825f)
            curveTo(22.0161f, 26.6887f, 22.5336f, 26.5884f, 23.0562f, 26.587f)
            curveTo(24.0414f, 26.587f, 24.6082f, 27.0705f, 24.6082f, 27.9636f)
            verticalLineTo(30.0991f)
            horizontalLineTo(23.677f)
            verticalLineTo(28.0308f)
            curveTo(23.677f, 27.5674f, 23.4611f, 27.3526f, 23.0494f, 27.3526f)
            curveTo(22.845f, 27.3497f, 22.6425f, 27.3909f, 22.4556f, 27.4734f)
            verticalLineTo(30.0991f)
            lineTo(21.5312f, 30.0991f)
            close()
            // This single contour climbs a stem to (26.4249, 25.8752) and steps out to x 25.0348
            // on the left and 27.1739 on the right for a bar between y 26.6676 and 27.4063. It
            // then returns along a curved foot that ends at y 30.1797.
            moveTo(26.7083f, 30.1797f)
            curveTo(25.9053f, 30.1797f, 25.4937f, 29.7432f, 25.4937f, 28.8568f)
            verticalLineTo(27.4063f)
            horizontalLineTo(25.0348f)
            verticalLineTo(26.6676f)
            horizontalLineTo(25.4937f)
            verticalLineTo(25.9222f)
            lineTo(26.4249f, 25.8752f)
            verticalLineTo(26.6676f)
            horizontalLineTo(27.1739f)
            verticalLineTo(27.4063f)
            horizontalLineTo(26.4249f)
            verticalLineTo(28.8433f)
            curveTo(26.4249f, 29.2328f, 26.5869f, 29.4141f, 26.8905f, 29.4141f)
            curveTo(27.0109f, 29.4138f, 27.1308f, 29.4003f, 27.2482f, 29.3739f)
            lineTo(27.2954f, 30.1192f)
            curveTo(27.1027f, 30.1617f, 26.9057f, 30.182f, 26.7083f, 30.1797f)
            horizontalLineTo(26.7083f)
            close()
            // This repeats the subpath at 64 shifted right by about 20.216 (29.0588 - 8.8423). The
            // hole at 168 matches the one at 77 with the same shift.
            moveTo(29.0588f, 30.1797f)
            curveTo(28.1343f, 30.1797f, 27.6687f, 29.7298f, 27.6687f, 29.1254f)
            curveTo(27.6687f, 28.4606f, 28.2153f, 28.0711f, 29.025f, 28.0644f)
            curveTo(29.2263f, 28.068f, 29.427f, 28.086f, 29.6256f, 28.1181f)
            verticalLineTo(27.9569f)
            curveTo(29.6256f, 27.5473f, 29.3894f, 27.3525f, 28.9373f, 27.3525f)
            curveTo(28.6328f, 27.3488f, 28.3303f, 27.4035f, 28.0466f, 27.5137f)
            lineTo(27.8779f, 26.7885f)
            curveTo(28.168f, 26.6676f, 28.6337f, 26.587f, 29.0453f, 26.587f)
            curveTo(30.0372f, 26.587f, 30.5298f, 27.1108f, 30.5298f, 28.0174f)
            verticalLineTo(29.8842f)
            curveTo(30.2532f, 30.0252f, 29.7336f, 30.1797f, 29.0588f, 30.1797f)
            horizontalLineTo(29.0588f)
            close()
            moveTo(29.6256f, 29.4208f)
            verticalLineTo(28.7023f)
            curveTo(29.4683f, 28.6675f, 29.3077f, 28.6495f, 29.1465f, 28.6486f)
            curveTo(28.8361f, 28.6486f, 28.5932f, 28.7695f, 28.5932f, 29.0851f)
            curveTo(28.5932f, 29.3671f, 28.7956f, 29.5149f, 29.1533f, 29.5149f)
            curveTo(29.3159f, 29.5202f, 29.4775f, 29.488f, 29.6256f, 29.4208f)
            horizontalLineTo(29.6256f)
            close()
            // This is the subpath at 96 moved right by 16.4155 (33.7158 - 17.3003), with the same
            // y values.
            moveTo(33.7158f, 26.7885f)
            lineTo(33.5404f, 27.5204f)
            curveTo(33.2993f, 27.4165f, 33.0405f, 27.3595f, 32.7779f, 27.3525f)
            curveTo(32.2313f, 27.3525f, 31.9344f, 27.7353f, 31.9344f, 28.3666f)
            curveTo(31.9344f, 29.0582f, 32.2448f, 29.4141f, 32.8251f, 29.4141f)
            curveTo(33.0841f, 29.4071f, 33.3389f, 29.3477f, 33.5741f, 29.2395f)
            lineTo(33.7226f, 29.9849f)
            curveTo(33.4171f, 30.1202f, 33.0853f, 30.1867f, 32.7509f, 30.1797f)
            curveTo(31.6307f, 30.1797f, 30.9829f, 29.488f, 30.9829f, 28.3934f)
            curveTo(30.9829f, 27.3056f, 31.624f, 26.587f, 32.6969f, 26.587f)
            curveTo(33.0467f, 26.5853f, 33.3933f, 26.6538f, 33.7158f, 26.7885f)
            horizontalLineTo(33.7158f)
            close()
            // This is the subpath at 135 moved right by 9.0549 (35.7632 - 26.7083), so the bar now
            // spans x 34.0897 to 36.2288.
            moveTo(35.7632f, 30.1797f)
            curveTo(34.9602f, 30.1797f, 34.5486f, 29.7432f, 34.5486f, 28.8568f)
            verticalLineTo(27.4063f)
            horizontalLineTo(34.0897f)
            verticalLineTo(26.6676f)
            horizontalLineTo(34.5486f)
            verticalLineTo(25.9222f)
            lineTo(35.4798f, 25.8752f)
            verticalLineTo(26.6676f)
            horizontalLineTo(36.2288f)
            verticalLineTo(27.4063f)
            horizontalLineTo(35.4798f)
            verticalLineTo(28.8433f)
            curveTo(35.4798f, 29.2328f, 35.6418f, 29.4141f, 35.9454f, 29.4141f)
            curveTo(36.0658f, 29.4138f, 36.1857f, 29.4003f, 36.3031f, 29.3739f)
            lineTo(36.3503f, 30.1192f)
            curveTo(36.1576f, 30.1617f, 35.9606f, 30.182f, 35.7632f, 30.1797f)
            horizontalLineTo(35.7632f)
            close()
        }
        // The gradient's start and end are in viewport units, so the color ramps along the line
        // from (6.957, 19.991) to (18.877, 15.501). Brush.linearGradient defaults to clamp tiling,
        // so points before the start take the first stop and points past the end take the last.
        path(
            fill = Brush.linearGradient(
                0.0f to Color(4278213305),
                1.0f to Color(4280170340),
                start = Offset(6.95659f, 19.9905f),
                end = Offset(18.8765f, 15.5005f)
            ),
            fillAlpha = 1.0F,
            stroke = null,
            strokeAlpha = 1.0F,
            strokeLineWidth = 0.0F,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0F,
            pathFillType = PathFillType.NonZero
        ) {
            // This shape spans x 3.6494 to 20 and y 16.4521 to 22.9306. The curve rises from the
            // bottom edge at x 10.1448 to the meeting point, and straight edges close it along the
            // top and the left.
            moveTo(10.1448f, 22.9306f)
            curveTo(15.0723f, 22.9306f, 17.5361f, 19.6914f, 19.9999f, 16.4521f)
            horizontalLineTo(3.6494f)
            verticalLineTo(22.9306f)
            horizontalLineTo(10.1448f)
            close()
        }
        // This ramp runs from (20.99, 17.027) to (33.715, 12.727), mostly left to right with a
        // slight upward tilt, as at 209.
        path(
            fill = Brush.linearGradient(
                0.0f to Color(4294682880),
                1.0f to Color(4294957056),
                start = Offset(20.99f, 17.0273f),
                end = Offset(33.7151f, 12.7269f)
            ),
            fillAlpha = 1.0F,
            stroke = null,
            strokeAlpha = 1.0F,
            strokeLineWidth = 0.0F,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0F,
            pathFillType = PathFillType.NonZero
        ) {
            // This mirrors the path at 225 about x 20 (3.6494 + 36.3504 and 10.1448 + 29.855 both
            // equal 39.9998) and is flipped vertically, reaching up to y 9.8193. The two shapes
            // touch only near (20, 16.4521).
            moveTo(29.855f, 9.8193f)
            curveTo(24.9275f, 9.8193f, 22.4638f, 13.1357f, 20.0f, 16.4521f)
            horizontalLineTo(36.3504f)
            verticalLineTo(9.8193f)
            horizontalLineTo(29.855f)
            close()
        }
    }.build()
}
