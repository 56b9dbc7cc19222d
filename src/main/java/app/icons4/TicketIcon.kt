/*
 * Builds a 16 by 16 ticket icon as a Compose vector image, showing a ticket set on the diagonal
 * with round bites out of two corners and a dashed tear line. icon() passes no arguments to
 * buildTicketIcon, so the colour comes from LocalIconColors.current.primary. One path fills a
 * single dash of the tear line. A second, even-odd path draws the ticket's rim, and notches in its
 * inner contour leave two more dashes attached to the rim. Each call builds a fresh ImageVector.
 */
package app.icons4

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
import bridge.LocalIconColors

class TicketIcon : IconProvider {

    @Composable
    override fun icon(): ImageVector {
        return buildTicketIcon()
    }

    /**
     * The default colour is read from LocalIconColors.current, so calls that rely on it must
     * happen inside composition. Both paths use the one colour given here.
     */
    @Composable
    fun buildTicketIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        val hidden = ImageVector.Builder(
            name = "Ticket",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // All group transforms are identity values, so path coordinates are used as written in
            // the 16 by 16 viewport.
            group(
                name = "",
                clipPathData = EmptyPath,
                rotate = 0.0f,
                pivotX = .0f,
                pivotY = .0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = .0f,
                translationY = .0f
            ) {
                // This path has a single contour, so NonZero filling just fills it solid. Its four
                // corners step by 1.037 along one diagonal and by 0.7071 along the other, which
                // gives a small slanted bar.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = .0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The bar's centre is at about (6.70, 9.30), midway between the two tabs the
                    // second path leaves at about (4.93, 7.53) and (8.47, 11.06). Each gap is
                    // about 1.77 on both axes, so the three dashes sit evenly on one 45 degree
                    // line.
                    moveTo(6.8687f, 10.1684f)
                    lineTo(5.8317f, 9.1313f)
                    lineTo(6.5388f, 8.4242f)
                    lineTo(7.5758f, 9.4613f)
                    lineTo(6.8687f, 10.1684f)
                    close()
                }

                // Even-odd filling keeps only the area between the outer ticket contour and the
                // inner contour, which gives a rim instead of a solid ticket.
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = .0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outer contour is a long rectangle turned 45 degrees. Its ends are
                    // rounded with short curves at (9.4613, 0.6464) and (6.5388, 15.3536).
                    moveTo(10.1684f, 0.6464f)
                    curveTo(9.9731f, 0.4512f, 9.6565f, 0.4512f, 9.4613f, 0.6464f)
                    lineTo(0.6464f, 9.4613f)
                    curveTo(0.4512f, 9.6565f, 0.4512f, 9.9731f, 0.6464f, 10.1684f)
                    lineTo(1.7725f, 11.2944f)
                    curveTo(1.8664f, 11.3884f, 1.9939f, 11.4411f, 2.1267f, 11.4409f)
                    curveTo(2.2595f, 11.4407f, 2.3868f, 11.3877f, 2.4805f, 11.2935f)
                    lineTo(2.4872f, 11.2868f)
                    // These two curves cut a half-circle bite into the lower left corner. The bite
                    // runs from (2.4872, 11.2868) to (4.7133, 13.5129) and bulges out to x 5.328,
                    // so it is centred near (3.60, 12.40) with a radius of about 1.57.
                    curveTo(3.1019f, 10.6724f, 4.0987f, 10.6722f, 4.7133f, 11.2868f)
                    curveTo(5.328f, 11.9015f, 5.328f, 12.8982f, 4.7133f, 13.5129f)
                    lineTo(4.7066f, 13.5196f)
                    curveTo(4.6124f, 13.6132f, 4.5594f, 13.7405f, 4.5592f, 13.8734f)
                    curveTo(4.559f, 14.0062f, 4.6117f, 14.1337f, 4.7056f, 14.2276f)
                    lineTo(5.8316f, 15.3536f)
                    curveTo(6.0269f, 15.5488f, 6.3435f, 15.5488f, 6.5388f, 15.3536f)
                    lineTo(15.3536f, 6.5388f)
                    curveTo(15.5488f, 6.3435f, 15.5488f, 6.0269f, 15.3536f, 5.8316f)
                    // The upper right corner gets a matching bite between (13.5129, 4.7133) and
                    // (11.2868, 2.4872), mirrored from the first.
                    lineTo(14.2276f, 4.7056f)
                    curveTo(14.1335f, 4.6116f, 14.0058f, 4.5589f, 13.8728f, 4.5592f)
                    curveTo(13.7397f, 4.5595f, 13.6123f, 4.6129f, 13.5187f, 4.7074f)
                    lineTo(13.5129f, 4.7133f)
                    curveTo(12.8981f, 5.328f, 11.9015f, 5.328f, 11.2868f, 4.7133f)
                    curveTo(10.6721f, 4.0986f, 10.6721f, 3.1019f, 11.2868f, 2.4872f)
                    lineTo(11.2926f, 2.4814f)
                    curveTo(11.3872f, 2.3878f, 11.4405f, 2.2604f, 11.4409f, 2.1273f)
                    curveTo(11.4412f, 1.9943f, 11.3885f, 1.8666f, 11.2944f, 1.7725f)
                    lineTo(10.1684f, 0.6464f)
                    close()
                    // The inner contour follows the outer one about 1.0 further in. It uses wider
                    // arcs around the same bite centres, so the rim keeps its width around each
                    // bite.
                    moveTo(5.4204f, 10.5797f)
                    curveTo(4.5334f, 9.6927f, 3.1602f, 9.5884f, 2.1589f, 10.2666f)
                    lineTo(1.7071f, 9.8148f)
                    // The detour through (5.0539, 8.3536) and (5.761, 7.6465) pushes the inner
                    // contour inward. The small square it leaves stays filled and becomes the
                    // first tear-line dash.
                    lineTo(4.1111f, 7.4108f)
                    lineTo(5.0539f, 8.3536f)
                    lineTo(5.761f, 7.6465f)
                    lineTo(4.8182f, 6.7037f)
                    lineTo(9.8148f, 1.7071f)
                    lineTo(10.2666f, 2.1588f)
                    curveTo(9.5884f, 3.1602f, 9.6927f, 4.5334f, 10.5797f, 5.4204f)
                    curveTo(11.4666f, 6.3074f, 12.8398f, 6.4117f, 13.8412f, 5.7335f)
                    lineTo(14.2929f, 6.1852f)
                    // The detour through (8.3536, 10.2391) and (7.6465, 10.9462) leaves the
                    // matching dash on the far side of the first path's bar.
                    lineTo(9.2963f, 11.1818f)
                    lineTo(8.3536f, 10.2391f)
                    lineTo(7.6465f, 10.9462f)
                    lineTo(8.5892f, 11.8889f)
                    lineTo(6.1852f, 14.2929f)
                    lineTo(5.7335f, 13.8412f)
                    curveTo(6.4117f, 12.8398f, 6.3074f, 11.4666f, 5.4204f, 10.5797f)
                    close()
                }
            }
        }.build()
        // The ImageVector is returned as built and is not stored anywhere.
        return hidden
    }

}
