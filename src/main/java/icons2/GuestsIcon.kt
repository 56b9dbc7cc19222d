/*
 * Supplies a 16 by 16 dp vector icon through IconProvider, built from two even-odd filled paths.
 * Both paths use the primary color from LocalIconColors unless createIcon is given another color.
 * The first path holds three ring outlines in the upper half and the second holds the wider
 * outlines below. Each path is filled on its own, so a hole in one never cuts into the other.
 * icon() forwards to createIcon, which reads the composition local and so must run inside
 * composition, and each call builds and returns a new ImageVector.
 */
package icons2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors
import app.icons.core.IconProvider

/**
 * Holds no fields, so the single instance cached behind IconScope.guestsIcon can be shared by
 * every caller.
 */
internal class GuestsIcon : IconProvider {
    /**
     * Passes no color, so this entry point always uses the theme's primary color.
     */
    @Composable
    override fun icon(): ImageVector =
        createIcon()

    /**
     * The default is read from the caller's composition at call time, and both paths below receive
     * this same color.
     */
    @Composable
    internal fun createIcon(
        color: Color = LocalIconColors.current.primary
    ): ImageVector {
        // With viewport and default size both 16, path units equal dp at the default size; at 32
        // dp every coordinate doubles.
        return ImageVector.Builder(
            name = "Guests",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // The outer contour is the joined outline of three circles: a middle one around
            // (7.9995, 4.1786) with radius 3.1786, since its top is at y 1.0, and two side ones
            // around x 3.7137 and 12.285 at y 5.7856 with radius 2.1071, since the left edge is at
            // 1.6066.
            path(fill = SolidColor(color), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, pathFillType = PathFillType.EvenOdd) {
                moveTo(7.9995f, 1.0f)
                curveTo(6.3054f, 1.0f, 4.9209f, 2.3253f, 4.8261f, 3.9957f)
                curveTo(4.5033f, 3.7946f, 4.1221f, 3.6785f, 3.7137f, 3.6785f)
                curveTo(2.55f, 3.6785f, 1.6066f, 4.6219f, 1.6066f, 5.7856f)
                curveTo(1.6066f, 6.9493f, 2.55f, 7.8927f, 3.7137f, 7.8927f)
                curveTo(4.6627f, 7.8927f, 5.4651f, 7.2655f, 5.729f, 6.403f)
                curveTo(6.3059f, 6.9918f, 7.11f, 7.3571f, 7.9995f, 7.3571f)
                curveTo(8.8889f, 7.3571f, 9.6929f, 6.9919f, 10.2698f, 6.4032f)
                curveTo(10.5338f, 7.2656f, 11.3362f, 7.8927f, 12.285f, 7.8927f)
                curveTo(13.4488f, 7.8927f, 14.3922f, 6.9493f, 14.3922f, 5.7856f)
                curveTo(14.3922f, 4.6219f, 13.4488f, 3.6785f, 12.285f, 3.6785f)
                curveTo(11.8768f, 3.6785f, 11.4957f, 3.7946f, 11.1729f, 3.9955f)
                curveTo(11.0781f, 2.3252f, 9.6935f, 1.0f, 7.9995f, 1.0f)
                close()
                // This middle hole spans x 5.8209 to 10.1781, giving radius 2.1786, so the ring
                // left is 3.1786 − 2.1786 = 1 unit thick.
                moveTo(5.8209f, 4.1786f)
                curveTo(5.8209f, 2.9754f, 6.7963f, 2.0f, 7.9995f, 2.0f)
                curveTo(9.2027f, 2.0f, 10.1781f, 2.9754f, 10.1781f, 4.1786f)
                curveTo(10.1781f, 5.3818f, 9.2027f, 6.3571f, 7.9995f, 6.3571f)
                curveTo(6.7963f, 6.3571f, 5.8209f, 5.3818f, 5.8209f, 4.1786f)
                close()
                // Each side hole spans 2.2143 units, giving radius 1.1071 against the outer
                // 2.1071, so again a one-unit ring; without these contours the side circles would
                // fill solid.
                moveTo(2.6066f, 5.7856f)
                curveTo(2.6066f, 5.1741f, 3.1023f, 4.6785f, 3.7137f, 4.6785f)
                curveTo(4.3252f, 4.6785f, 4.8209f, 5.1741f, 4.8209f, 5.7856f)
                curveTo(4.8209f, 6.3971f, 4.3252f, 6.8927f, 3.7137f, 6.8927f)
                curveTo(3.1023f, 6.8927f, 2.6066f, 6.3971f, 2.6066f, 5.7856f)
                close()
                moveTo(12.285f, 4.6785f)
                curveTo(11.6736f, 4.6785f, 11.1779f, 5.1741f, 11.1779f, 5.7856f)
                curveTo(11.1779f, 6.3971f, 11.6736f, 6.8927f, 12.285f, 6.8927f)
                curveTo(12.8965f, 6.8927f, 13.3922f, 6.3971f, 13.3922f, 5.7856f)
                curveTo(13.3922f, 5.1741f, 12.8965f, 4.6785f, 12.285f, 4.6785f)
                close()
            }
            // A separate path restarts the even-odd count, so the holes below affect only this
            // lower shape even where it meets the upper rings near y 7.9.
            path(fill = SolidColor(color), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, pathFillType = PathFillType.EvenOdd) {
                // The outer contour of the lower shape reaches about x 0.08 to 15.92 and bottoms
                // out at y 14.7499 in the middle, dipping to y 8.1172 at its top center.
                moveTo(4.1918f, 8.8793f)
                curveTo(4.0336f, 8.8935f, 3.873f, 8.9018f, 3.7137f, 8.9018f)
                curveTo(3.3045f, 8.9018f, 2.8869f, 8.8472f, 2.5227f, 8.7776f)
                curveTo(1.7256f, 8.6251f, 0.8381f, 9.0361f, 0.5626f, 9.878f)
                lineTo(0.3216f, 10.6142f)
                curveTo(0.0771f, 11.3614f, 0.4325f, 12.2474f, 1.2961f, 12.4502f)
                curveTo(1.7012f, 12.5453f, 2.2225f, 12.6365f, 2.8486f, 12.6828f)
                curveTo(2.817f, 13.2917f, 3.1481f, 13.8992f, 3.7947f, 14.1163f)
                curveTo(4.6324f, 14.3974f, 6.0678f, 14.7499f, 7.9993f, 14.7499f)
                curveTo(9.9308f, 14.7499f, 11.3662f, 14.3974f, 12.2039f, 14.1163f)
                curveTo(12.8505f, 13.8992f, 13.1816f, 13.2917f, 13.1499f, 12.6828f)
                curveTo(13.7763f, 12.6366f, 14.2976f, 12.5453f, 14.7028f, 12.4502f)
                curveTo(15.5664f, 12.2474f, 15.9218f, 11.3614f, 15.6773f, 10.6142f)
                lineTo(15.4363f, 9.878f)
                curveTo(15.1608f, 9.0361f, 14.2733f, 8.6251f, 13.4763f, 8.7776f)
                curveTo(13.112f, 8.8472f, 12.6945f, 8.9018f, 12.2852f, 8.9018f)
                curveTo(12.1258f, 8.9018f, 11.9651f, 8.8935f, 11.8068f, 8.8793f)
                curveTo(11.0936f, 8.2018f, 10.0367f, 7.9002f, 9.0611f, 8.0377f)
                curveTo(8.7142f, 8.0866f, 8.3547f, 8.1172f, 7.9993f, 8.1172f)
                curveTo(7.6439f, 8.1172f, 7.2844f, 8.0866f, 6.9375f, 8.0377f)
                curveTo(5.9619f, 7.9002f, 4.905f, 8.2018f, 4.1918f, 8.8793f)
                close()
                // The straight edge from (3.0616, 11.6949) to (3.4264, 10.1957) splits the left
                // part, so the filled band between this hole and the middle hole forms a slanted
                // divider.
                moveTo(3.0616f, 11.6949f)
                lineTo(3.4264f, 10.1957f)
                curveTo(3.4514f, 10.0933f, 3.4817f, 9.9942f, 3.517f, 9.8984f)
                curveTo(3.0937f, 9.8842f, 2.684f, 9.8266f, 2.3348f, 9.7598f)
                curveTo(1.9573f, 9.6875f, 1.6094f, 9.8943f, 1.513f, 10.189f)
                lineTo(1.272f, 10.9253f)
                curveTo(1.1777f, 11.2136f, 1.3276f, 11.4304f, 1.5247f, 11.4767f)
                curveTo(1.9111f, 11.5674f, 2.4278f, 11.6566f, 3.0616f, 11.6949f)
                close()
                // This hole mirrors the left one about x = 8, for example 16 − 3.517 = 12.483
                // against 12.4816.
                moveTo(12.4816f, 9.8984f)
                curveTo(12.5169f, 9.9942f, 12.5472f, 10.0933f, 12.5722f, 10.1957f)
                lineTo(12.937f, 11.6949f)
                curveTo(13.5709f, 11.6566f, 14.0878f, 11.5674f, 14.4742f, 11.4767f)
                curveTo(14.6714f, 11.4304f, 14.8213f, 11.2136f, 14.7269f, 10.9253f)
                lineTo(14.4859f, 10.189f)
                curveTo(14.3895f, 9.8943f, 14.0417f, 9.6875f, 13.6642f, 9.7598f)
                curveTo(13.3148f, 9.8266f, 12.905f, 9.8842f, 12.4816f, 9.8984f)
                close()
                // The middle hole's lower edge is at y 13.7499 against the outer contour's
                // 14.7499, and its top at 9.1172 against 8.1172, so the middle outline stays one
                // unit thick.
                moveTo(4.3981f, 10.4321f)
                curveTo(4.6292f, 9.4824f, 5.6976f, 8.8729f, 6.7979f, 9.028f)
                curveTo(7.1809f, 9.082f, 7.588f, 9.1172f, 7.9993f, 9.1172f)
                curveTo(8.4106f, 9.1172f, 8.8177f, 9.082f, 9.2007f, 9.028f)
                curveTo(10.301f, 8.8729f, 11.3694f, 9.4824f, 11.6005f, 10.4321f)
                lineTo(12.1368f, 12.6359f)
                curveTo(12.2009f, 12.8989f, 12.0715f, 13.1059f, 11.8857f, 13.1682f)
                curveTo(11.1358f, 13.42f, 9.808f, 13.7499f, 7.9993f, 13.7499f)
                curveTo(6.1906f, 13.7499f, 4.8628f, 13.42f, 4.1129f, 13.1682f)
                curveTo(3.9271f, 13.1059f, 3.7977f, 12.8989f, 3.8617f, 12.6359f)
                lineTo(4.3981f, 10.4321f)
                close()
            }
        }.build()
    }
}
