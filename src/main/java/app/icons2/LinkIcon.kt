/*
 * Draws a 16 by 16 link glyph as a Compose ImageVector: two chain links on the diagonal, each a
 * hooked loop that wraps the other's open end. icon() calls createIcon() with the primary colour
 * from LocalIconColors, so both run inside composition. Each link is one closed contour, traced
 * along its outer edge and back along its inner edge, so NonZero fill gives a 1-unit band with no
 * hole contour. The second link is the first turned half a turn about (8, 8): each point (x, y)
 * maps to about (16 - x, 16 - y).
 */
package app.icons2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors
import app.icons.core.IconProvider

/**
 * Link icon: two interlocking chain links.
 */
class LinkIcon : IconProvider {


    @Composable
    override fun icon(): ImageVector {
        return createIcon()
    }

    /**
     * The default colour comes from LocalIconColors; pass a colour to override it.
     */
    @Composable
    fun createIcon(color: Color = LocalIconColors.current.primary): ImageVector {
        return ImageVector.Builder(
            name = "Link",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            group {
                // Top link
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Outer end arc: two cubic quarter arcs of radius about 3.93 about (11.642,
                    // 4.357), running from (14.4242, 7.1395) round to (8.86, 1.5753).
                    moveTo(14.4242f, 7.1395f)
                    curveTo(15.9608f, 5.603f, 15.9608f, 3.1118f, 14.4242f, 1.5752f)
                    curveTo(12.8877f, 0.0387f, 10.3965f, 0.0387f, 8.86f, 1.5753f)
                    // Cut end of the band: the step from (7.3655, 3.0698) to (8.0726, 3.7769)
                    // moves 0.7071 on both axes, which is 1 unit across the 45-degree band.
                    lineTo(7.3655f, 3.0698f)
                    lineTo(8.0726f, 3.7769f)
                    lineTo(9.5671f, 2.2824f)
                    // Inner arc about the same centre with radius about 2.93, keeping the band 1
                    // unit thick around the end.
                    curveTo(10.7131f, 1.1364f, 12.5711f, 1.1364f, 13.7171f, 2.2824f)
                    curveTo(14.8631f, 3.4283f, 14.8631f, 5.2864f, 13.7171f, 6.4324f)
                    lineTo(11.2886f, 8.861f)
                    // Hook end: the band curves along its inner side, steps 1 unit across at
                    // (6.4314, 9.5681) and curves back along its outer side. This wraps round the
                    // other link's cut end.
                    curveTo(10.1426f, 10.007f, 8.2845f, 10.007f, 7.1385f, 8.861f)
                    lineTo(6.4314f, 9.5681f)
                    curveTo(7.9679f, 11.1046f, 10.4591f, 11.1046f, 11.9957f, 9.5681f)
                    lineTo(14.4242f, 7.1395f)
                    close()
                }

                // Bottom link
                path(
                    fill = SolidColor(color),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Same contour as the top link turned about (8, 8): its start (14.4242,
                    // 7.1395) maps to (1.5758, 8.8605), within 0.0015 of this point.
                    moveTo(1.5743f, 8.861f)
                    curveTo(0.0377f, 10.3975f, 0.0377f, 12.8887f, 1.5743f, 14.4253f)
                    curveTo(3.1108f, 15.9618f, 5.602f, 15.9618f, 7.1385f, 14.4253f)
                    // Cut end, the half-turned copy of the top link's step at (7.3655, 3.0698).
                    lineTo(8.633f, 12.9308f)
                    lineTo(7.9259f, 12.2236f)
                    lineTo(6.4314f, 13.7182f)
                    curveTo(5.2854f, 14.8642f, 3.4274f, 14.8642f, 2.2814f, 13.7182f)
                    curveTo(1.1354f, 12.5722f, 1.1354f, 10.7141f, 2.2814f, 9.5681f)
                    lineTo(4.7099f, 7.1396f)
                    // Hook end, wrapping back round the top link's cut end near (8.07, 3.78).
                    curveTo(5.8559f, 5.9935f, 7.714f, 5.9935f, 8.86f, 7.1396f)
                    lineTo(9.5671f, 6.4324f)
                    curveTo(8.0306f, 4.8959f, 5.5394f, 4.8959f, 4.0028f, 6.4324f)
                    lineTo(1.5743f, 8.861f)
                    close()
                }
            }
        }.build()
    }
}
