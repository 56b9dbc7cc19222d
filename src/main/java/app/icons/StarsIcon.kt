/*
 * Draws a 40 by 40 Compose ImageVector of one large five-point star with a smaller star on each
 * side. icon() and tintedIcon() both hand off to buildImageVector, whose three color parameters
 * default to the primary, secondary and tertiary entries of LocalIconColors. The big star is
 * painted in layers: a solid fill, then an even-odd outline ring over it, then a small highlight
 * shape. The two side stars use the accent color. The defaults read a CompositionLocal, so every
 * builder call has to run inside composition, and each method is therefore marked Composable.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors

/**
 * Implements IconProvider with no fields, so it holds no state between calls.
 */
class StarsIcon : IconProvider {

    /**
     * Creates a new ImageVector on every call, and nothing here is remembered across
     * recompositions.
     */
    @Composable
    override fun icon(): ImageVector {
        // All colors come from the current icon color scheme.
        return buildImageVector()
    }

    /**
     * A caller can pass only some of the colors. Any argument left out falls back to the scheme
     * current at the call site, so one color can be overridden while the other two stay themed.
     */
    @Composable
    fun buildImageVector(
        fillColor: Color = LocalIconColors.current.primary,
        accentColor: Color = LocalIconColors.current.secondary,
        highlightColor: Color = LocalIconColors.current.tertiary
    ): ImageVector {
        // The viewport matches the 40dp default size, so one path unit equals one dp at default
        // size. Every coordinate below lies in 0..40: x runs from about 2.34 to 38.15 and y from
        // 6.666 to about 30.24.
        return ImageVector.Builder(
            name = "Stars",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Big star fill
            path(
                fill = SolidColor(fillColor),
                stroke = null,
            ) {
                // These vertices sit between the outline ring's outer and inner contours. For
                // example, the top tip at y 7.5 lies between 6.666 and 9.3823, so the ring drawn
                // next covers the fill's edge and no gap shows between them.
                moveTo(20.2207f, 7.5f)
                lineTo(23.7719f, 14.6955f)
                lineTo(31.7126f, 15.8494f)
                lineTo(25.9667f, 21.4503f)
                lineTo(27.3231f, 29.359f)
                lineTo(20.2207f, 25.625f)
                lineTo(13.1183f, 29.359f)
                lineTo(14.4747f, 21.4503f)
                lineTo(8.7288f, 15.8494f)
                lineTo(16.6695f, 14.6955f)
                lineTo(20.2207f, 7.5f)
                close()
            }
            // Paint order follows the order of the path calls, so this ring must come after the
            // fill to hide the fill's edge.
            path(
                fill = SolidColor(accentColor),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer and inner star contours; EvenOdd leaves only the outline.
                // Outer star silhouette
                moveTo(20.2207f, 6.666f)
                // Each cubic curve rounds a tip or notch, with control points placed close to the
                // corner. The outline therefore gets rounded points, while the fill beneath keeps
                // sharp ones.
                curveTo(20.5379f, 6.666f, 20.8276f, 6.8461f, 20.968f, 7.1305f)
                lineTo(24.3253f, 13.9332f)
                lineTo(31.8325f, 15.0241f)
                curveTo(32.1464f, 15.0697f, 32.4072f, 15.2895f, 32.5052f, 15.5912f)
                curveTo(32.6032f, 15.8929f, 32.5215f, 16.2241f, 32.2943f, 16.4455f)
                lineTo(26.8621f, 21.7406f)
                lineTo(28.1445f, 29.2174f)
                curveTo(28.1981f, 29.5301f, 28.0696f, 29.846f, 27.8129f, 30.0325f)
                curveTo(27.5563f, 30.2189f, 27.2161f, 30.2435f, 26.9353f, 30.0959f)
                lineTo(20.2207f, 26.5658f)
                lineTo(13.5061f, 30.0959f)
                curveTo(13.2253f, 30.2435f, 12.8851f, 30.2189f, 12.6285f, 30.0325f)
                curveTo(12.3719f, 29.846f, 12.2434f, 29.5301f, 12.297f, 29.2174f)
                lineTo(13.5794f, 21.7406f)
                lineTo(8.1471f, 16.4455f)
                curveTo(7.92f, 16.2241f, 7.8382f, 15.8929f, 7.9362f, 15.5912f)
                curveTo(8.0343f, 15.2895f, 8.295f, 15.0697f, 8.6089f, 15.0241f)
                lineTo(16.1161f, 13.9332f)
                lineTo(19.4734f, 7.1305f)
                curveTo(19.6138f, 6.8461f, 19.9035f, 6.666f, 20.2207f, 6.666f)
                close()

                // Inner star silhouette (subtracted by EvenOdd)
                moveTo(20.2207f, 9.3823f)
                lineTo(17.4168f, 15.0637f)
                curveTo(17.2954f, 15.3096f, 17.0608f, 15.4801f, 16.7893f, 15.5195f)
                lineTo(10.5196f, 16.4306f)
                lineTo(15.0564f, 20.8529f)
                curveTo(15.2528f, 21.0444f, 15.3425f, 21.3202f, 15.2961f, 21.5905f)
                lineTo(14.2251f, 27.835f)
                lineTo(19.8329f, 24.8867f)
                curveTo(20.0757f, 24.7591f, 20.3657f, 24.7591f, 20.6085f, 24.8867f)
                lineTo(26.2163f, 27.835f)
                lineTo(25.1453f, 21.5905f)
                curveTo(25.099f, 21.3202f, 25.1886f, 21.0444f, 25.385f, 20.8529f)
                lineTo(29.9219f, 16.4306f)
                lineTo(23.6521f, 15.5195f)
                curveTo(23.3807f, 15.4801f, 23.146f, 15.3096f, 23.0246f, 15.0637f)
                lineTo(20.2207f, 9.3823f)
                close()
            }
            // Small right star
            path(
                fill = SolidColor(accentColor),
                stroke = null,
            ) {
                // Centered near x 33.9, this star is about 8.4 units wide (29.7286 to 38.1473) and
                // about 8 units tall (19.2083 to 27.27). It mirrors the left star about the big
                // star's axis at x 20.2207 to within about 0.003.
                moveTo(34.2521f, 19.4174f)
                curveTo(34.189f, 19.2894f, 34.0586f, 19.2083f, 33.9159f, 19.2083f)
                curveTo(33.7731f, 19.2083f, 33.6428f, 19.2894f, 33.5796f, 19.4174f)
                lineTo(32.4831f, 21.6391f)
                lineTo(30.0313f, 21.9954f)
                curveTo(29.89f, 22.0159f, 29.7727f, 22.1148f, 29.7286f, 22.2506f)
                curveTo(29.6845f, 22.3863f, 29.7212f, 22.5354f, 29.8235f, 22.635f)
                lineTo(31.5976f, 24.3644f)
                lineTo(31.1788f, 26.8063f)
                curveTo(31.1547f, 26.9469f, 31.2125f, 27.0891f, 31.328f, 27.173f)
                curveTo(31.4435f, 27.2569f, 31.5965f, 27.268f, 31.7229f, 27.2016f)
                lineTo(33.9159f, 26.0487f)
                lineTo(36.1088f, 27.2016f)
                curveTo(36.2352f, 27.268f, 36.3883f, 27.2569f, 36.5037f, 27.173f)
                curveTo(36.6192f, 27.0891f, 36.6771f, 26.9469f, 36.6529f, 26.8063f)
                lineTo(36.2341f, 24.3644f)
                lineTo(38.0083f, 22.635f)
                curveTo(38.1105f, 22.5354f, 38.1473f, 22.3863f, 38.1031f, 22.2506f)
                curveTo(38.059f, 22.1148f, 37.9417f, 22.0159f, 37.8004f, 21.9954f)
                lineTo(35.3486f, 21.6391f)
                lineTo(34.2521f, 19.4174f)
                close()
            }
            // Small left star
            path(
                fill = SolidColor(accentColor),
                stroke = null,
            ) {
                // This is the right star shifted left by 27.3877 units (33.9159 - 6.5282), point
                // for point. Edits to one should be repeated on the other to keep the icon
                // symmetric.
                moveTo(6.8644f, 19.4174f)
                curveTo(6.8013f, 19.2894f, 6.6709f, 19.2083f, 6.5282f, 19.2083f)
                curveTo(6.3854f, 19.2083f, 6.2551f, 19.2894f, 6.1919f, 19.4174f)
                lineTo(5.0954f, 21.6391f)
                lineTo(2.6436f, 21.9954f)
                curveTo(2.5023f, 22.0159f, 2.385f, 22.1148f, 2.3409f, 22.2506f)
                curveTo(2.2968f, 22.3863f, 2.3335f, 22.5354f, 2.4358f, 22.635f)
                lineTo(4.2099f, 24.3644f)
                lineTo(3.7911f, 26.8063f)
                curveTo(3.767f, 26.9469f, 3.8248f, 27.0891f, 3.9403f, 27.173f)
                curveTo(4.0558f, 27.2569f, 4.2089f, 27.268f, 4.3352f, 27.2016f)
                lineTo(6.5282f, 26.0487f)
                lineTo(8.7211f, 27.2016f)
                curveTo(8.8475f, 27.268f, 9.0006f, 27.2569f, 9.116f, 27.173f)
                curveTo(9.2315f, 27.0891f, 9.2894f, 26.9469f, 9.2652f, 26.8063f)
                lineTo(8.8464f, 24.3644f)
                lineTo(10.6206f, 22.635f)
                curveTo(10.7228f, 22.5354f, 10.7596f, 22.3863f, 10.7155f, 22.2506f)
                curveTo(10.6713f, 22.1148f, 10.554f, 22.0159f, 10.4127f, 21.9954f)
                lineTo(7.9609f, 21.6391f)
                lineTo(6.8644f, 19.4174f)
                close()
            }
            // Highlight on the big star
            path(
                fill = SolidColor(highlightColor),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Six straight edges trace a bent band about 1.2 units thick along the inner side
                // of the big star's right arm. It starts just below the inner contour's notch at
                // (23.6521, 15.5195), so the highlight stays over the fill and not on the ring.
                moveTo(23.6673f, 16.0098f)
                lineTo(28.7547f, 16.7063f)
                lineTo(24.9928f, 20.4084f)
                lineTo(24.1745f, 19.5769f)
                lineTo(26.2442f, 17.5401f)
                lineTo(23.509f, 17.1656f)
                lineTo(23.6673f, 16.0098f)
                close()
            }
        }.build()
    }

    /**
     * The arguments are passed by name because this signature puts the accent first and the fill
     * second, the reverse of how buildImageVector declares them. The return type allows null, but
     * this implementation always returns a vector.
     */
    @Composable
    override fun tintedIcon(accentColor: Color, fillColor: Color): ImageVector? {
        // Overrides the fill and accent colors; the highlight keeps its default color.
        return buildImageVector(fillColor = fillColor, accentColor = accentColor)
    }
}
