/*
 * Draws a fixed logo as a 40 by 40 dp vector image for the IconProvider interface. `icon()` hands
 * off to `stripeVector()`, which fills an `ImageVector.Builder` with one group holding one
 * solid-filled path and then builds it. The path is made of several closed subpaths placed side by
 * side along the x axis, and some of them sit inside others. Because the fill type is even-odd,
 * each inner contour is cut out of the contour around it. Nothing is cached here, so every call
 * produces a new vector.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider

class StripeIcon : IconProvider {
    /**
     * `icon()` simply delegates, so callers of the interface get the same vector that
     * `stripeVector()` builds.
     */
    @Composable
    override fun icon(): ImageVector = stripeVector()

    /** Builds a new Stripe logo vector on every call. */
    @Composable
    fun stripeVector(): ImageVector =
        ImageVector.Builder(
            name = "Stripe",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        ).apply {
            // The group applies an identity transform (no rotation, scale 1, no x translation) and
            // an empty clip, so path coordinates map directly onto the 40-unit viewport, where one
            // unit equals one dp at default size.
            group(
                name = "",
                clipPathData = EmptyPath,
                pivotX = 0F,
                pivotY = 0F,
                rotate = 0F,
                scaleX = 1F,
                scaleY = 1F,
                translationX = 0F,
            ) {
                // The stroke width is 0, so only the fill is visible. The even-odd rule is what
                // makes the nested contours below render as holes instead of solid areas.
                path(
                    fill = SolidColor(Color(0xFF6772E5)),
                    fillAlpha = 1F,
                    pathFillType = PathFillType.EvenOdd,
                    strokeAlpha = 1F,
                    strokeLineWidth = 0F,
                    strokeLineMiter = 4F,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineCap = StrokeCap.Butt,
                ) {
                    // This first subpath is a small slanted quadrilateral spanning x 19.02 to
                    // 21.43 near the top, y 12.66 to 15.18. It sits directly above the rectangle
                    // drawn later.
                    moveTo(21.4311F, 14.6526F)
                    lineTo(19.0206F, 15.1816F)
                    verticalLineTo(13.1832F)
                    lineTo(21.4311F, 12.6641F)
                    verticalLineTo(14.6526F)
                    close()
                    // This outer contour spans x 22.32 to 29.72 and reaches down to y 27.34. That
                    // is lower than every other subpath, most of which end near y 24.7.
                    moveTo(26.4426F, 15.7599F)
                    curveTo(25.5016F, 15.7599F, 24.8967F, 16.2105F, 24.5607F, 16.5239F)
                    lineTo(24.4358F, 15.9166F)
                    horizontalLineTo(22.3235F)
                    verticalLineTo(27.3384F)
                    lineTo(24.7239F, 26.8192F)
                    lineTo(24.7335F, 24.047F)
                    curveTo(25.0791F, 24.3017F, 25.588F, 24.6641F, 26.4329F, 24.6641F)
                    curveTo(28.1516F, 24.6641F, 29.7167F, 23.2536F, 29.7167F, 20.1483F)
                    curveTo(29.7071F, 17.3076F, 28.1228F, 15.7599F, 26.4426F, 15.7599F)
                    close()
                    // This contour lies wholly inside the previous one. Under even-odd, a point
                    // inside both is crossed twice and left unfilled, so it becomes a hole.
                    moveTo(25.8673F, 22.5091F)
                    curveTo(25.3007F, 22.5091F, 24.9646F, 22.3033F, 24.7341F, 22.0487F)
                    lineTo(24.7245F, 18.4145F)
                    curveTo(24.9742F, 18.1304F, 25.3199F, 17.9345F, 25.8673F, 17.9345F)
                    curveTo(26.7412F, 17.9345F, 27.3463F, 18.9336F, 27.3463F, 20.2169F)
                    curveTo(27.3463F, 21.5295F, 26.7508F, 22.5091F, 25.8673F, 22.5091F)
                    close()
                    // This outer contour covers the rightmost area, x 30.15 to 37.28, and its
                    // lower edge ends at the horizontal line to y 21.1181.
                    moveTo(37.2825F, 20.2463F)
                    curveTo(37.2825F, 17.7386F, 36.0919F, 15.7599F, 33.8164F, 15.7599F)
                    curveTo(31.5312F, 15.7599F, 30.1486F, 17.7386F, 30.1486F, 20.2267F)
                    curveTo(30.1486F, 23.1752F, 31.7808F, 24.6641F, 34.1236F, 24.6641F)
                    curveTo(35.2662F, 24.6641F, 36.1303F, 24.3997F, 36.7832F, 24.0274F)
                    verticalLineTo(22.0683F)
                    curveTo(36.1303F, 22.4013F, 35.3814F, 22.607F, 34.4309F, 22.607F)
                    curveTo(33.4995F, 22.607F, 32.6738F, 22.274F, 32.5682F, 21.1181F)
                    horizontalLineTo(37.2633F)
                    // This curve and the two following line segments, each shorter than 0.001
                    // units, keep the edge at x of about 37.27 before the final curve returns to
                    // the start.
                    curveTo(37.2633F, 21.0642F, 37.2667F, 20.9418F, 37.2707F, 20.8007F)
                    lineTo(37.2707F, 20.8001F)
                    lineTo(37.2707F, 20.7996F)
                    curveTo(37.2761F, 20.6077F, 37.2825F, 20.3816F, 37.2825F, 20.2463F)
                    close()
                    // This inner contour sits inside the rightmost shape, so the even-odd fill
                    // leaves it empty.
                    moveTo(32.54F, 19.3162F)
                    curveTo(32.54F, 18.2093F, 33.2027F, 17.7489F, 33.8077F, 17.7489F)
                    curveTo(34.3935F, 17.7489F, 35.0178F, 18.2093F, 35.0178F, 19.3162F)
                    horizontalLineTo(32.54F)
                    close()
                    // This is an axis-aligned rectangle 2.4105 units wide, from y 15.9255 to
                    // 24.4967. It shares the x range of the quadrilateral above it.
                    moveTo(19.0207F, 15.9255F)
                    horizontalLineTo(21.4312F)
                    verticalLineTo(24.4967F)
                    horizontalLineTo(19.0207F)
                    verticalLineTo(15.9255F)
                    close()
                    // This shape spans x 14.21 to 18.43. Its right edge drops from y 15.926 to
                    // 18.179 before curving back in.
                    moveTo(16.2842F, 15.926F)
                    lineTo(16.4378F, 16.6509F)
                    curveTo(17.0043F, 15.593F, 18.1277F, 15.8085F, 18.4349F, 15.926F)
                    verticalLineTo(18.179F)
                    curveTo(18.1373F, 18.0713F, 17.1771F, 17.9342F, 16.6107F, 18.6884F)
                    verticalLineTo(24.4973F)
                    horizontalLineTo(14.2103F)
                    verticalLineTo(15.926F)
                    horizontalLineTo(16.2842F)
                    close()
                    // This shape spans x 9.28 to 13.45 and rises highest at its left side, y
                    // 13.80.
                    moveTo(11.6369F, 13.7999F)
                    lineTo(9.2942F, 14.3092F)
                    lineTo(9.2846F, 22.1556F)
                    curveTo(9.2846F, 23.6053F, 10.3503F, 24.6731F, 11.7713F, 24.6731F)
                    curveTo(12.5587F, 24.6731F, 13.1347F, 24.5261F, 13.4516F, 24.3498F)
                    verticalLineTo(22.3613F)
                    curveTo(13.1444F, 22.4886F, 11.6273F, 22.9392F, 11.6273F, 21.4895F)
                    verticalLineTo(18.012F)
                    horizontalLineTo(13.4516F)
                    verticalLineTo(15.9255F)
                    horizontalLineTo(11.6273F)
                    lineTo(11.6369F, 13.7999F)
                    close()
                    // The leftmost subpath spans x 2.72 to 8.81. It is a single contour with no
                    // hole, so even-odd has no effect on it.
                    moveTo(5.9626F, 17.8852F)
                    curveTo(5.4537F, 17.8852F, 5.1465F, 18.0321F, 5.1465F, 18.4142F)
                    curveTo(5.1465F, 18.8313F, 5.6752F, 19.0148F, 6.3312F, 19.2424F)
                    curveTo(7.4007F, 19.6135F, 8.8083F, 20.1019F, 8.8142F, 21.9112F)
                    curveTo(8.8142F, 23.6647F, 7.4412F, 24.6736F, 5.4441F, 24.6736F)
                    curveTo(4.6184F, 24.6736F, 3.7158F, 24.5071F, 2.8229F, 24.1153F)
                    verticalLineTo(21.7839F)
                    curveTo(3.6294F, 22.2345F, 4.6472F, 22.5675F, 5.4441F, 22.5675F)
                    curveTo(5.9818F, 22.5675F, 6.3658F, 22.4206F, 6.3658F, 21.97F)
                    curveTo(6.3658F, 21.508F, 5.7926F, 21.2968F, 5.1006F, 21.0418F)
                    curveTo(4.0467F, 20.6535F, 2.7173F, 20.1637F, 2.7173F, 18.5317F)
                    curveTo(2.7173F, 16.7979F, 4.0135F, 15.7595F, 5.9626F, 15.7595F)
                    curveTo(6.7595F, 15.7595F, 7.5468F, 15.8869F, 8.3438F, 16.2101F)
                    verticalLineTo(18.5121F)
                    curveTo(7.614F, 18.1105F, 6.6923F, 17.8852F, 5.9626F, 17.8852F)
                    close()
                }
            }
        }.build()
}
