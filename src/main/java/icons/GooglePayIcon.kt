/*
 * Builds a 40 by 40 vector image from seven filled paths and returns it through the IconProvider
 * override. icon() delegates to buildGooglePayIcon(), which runs an ImageVector.Builder, adds the
 * paths in order and calls build(); later paths paint over earlier ones where they overlap. The
 * first three paths share one opaque dark fill, and the last four each have their own opaque
 * colour and meet along shared edges. Nothing is cached here, so each call produces a new
 * ImageVector.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.core.IconProvider

/**
 * GooglePay
 */
public class GooglePayIcon : IconProvider {
    /**
     * Delegates straight to the builder below, so each call returns a newly built ImageVector
     * rather than a stored one.
     */
    @Composable
    override fun icon(): ImageVector = buildGooglePayIcon()

    @Composable
    fun buildGooglePayIcon(): ImageVector {
        // Viewport and default size are both 40, so at the default size one path unit is 1 dp;
        // drawn at 80 dp, a point at x 19.1013 lands at about 38.2 dp.
        val icon = ImageVector.Builder(
            name = "GooglePay",
            defaultWidth = 40.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth  = 40f,
            viewportHeight = 40f,
        ).apply {
            // No pathFillType is passed, so the default non-zero rule applies. The second contour
            // winds opposite to the first (on screen, with y growing downward, the outer one runs
            // clockwise and the inner one counter-clockwise), so the inner region is left unfilled
            // as a hole.
            path(
                fill = SolidColor(Color(0xFF3C4043)),
                stroke = null, strokeLineWidth = 0f,
            ) {
                moveTo(19.1013f, 19.8478f)
                verticalLineTo(23.779f)
                horizontalLineTo(17.873f)
                verticalLineTo(14.0748f)
                horizontalLineTo(21.1306f)
                curveTo(21.9164f, 14.0593f, 22.6793f, 14.3611f, 23.2362f, 14.9183f)
                curveTo(24.35f, 15.9707f, 24.4187f, 17.7429f, 23.3735f, 18.8805f)
                curveTo(23.3277f, 18.9269f, 23.282f, 18.9733f, 23.2362f, 19.0198f)
                curveTo(22.664f, 19.5692f, 21.9622f, 19.8478f, 21.1306f, 19.8478f)
                horizontalLineTo(19.1013f)
                close()
                moveTo(19.1013f, 15.2665f)
                verticalLineTo(18.656f)
                horizontalLineTo(21.1611f)
                curveTo(21.6189f, 18.6715f, 22.0613f, 18.4858f, 22.3741f, 18.153f)
                curveTo(23.015f, 17.4798f, 22.9997f, 16.3964f, 22.336f, 15.7463f)
                curveTo(22.0232f, 15.4368f, 21.6036f, 15.2665f, 21.1611f, 15.2665f)
                horizontalLineTo(19.1013f)
                close()
            }
            // Same default non-zero rule and the same pattern: the outer contour runs clockwise on
            // screen and the inner one counter-clockwise, so the inner region is cut out.
            path(
                fill = SolidColor(Color(0xFF3C4043)),
                stroke = null, strokeLineWidth = 0f,
            ) {
                moveTo(26.9515f, 16.9219f)
                curveTo(27.8593f, 16.9219f, 28.5765f, 17.1695f, 29.1029f, 17.657f)
                curveTo(29.6293f, 18.1446f, 29.8886f, 18.8256f, 29.8886f, 19.6846f)
                verticalLineTo(23.7783f)
                horizontalLineTo(28.7138f)
                verticalLineTo(22.8574f)
                horizontalLineTo(28.6604f)
                curveTo(28.1492f, 23.6158f, 27.4779f, 23.995f, 26.6311f, 23.995f)
                curveTo(25.914f, 23.995f, 25.3036f, 23.7783f, 24.823f, 23.3449f)
                curveTo(24.35f, 22.9425f, 24.083f, 22.3466f, 24.0983f, 21.7198f)
                curveTo(24.0983f, 21.0311f, 24.3577f, 20.4894f, 24.8688f, 20.0792f)
                curveTo(25.3799f, 19.6691f, 26.0665f, 19.4679f, 26.921f, 19.4679f)
                curveTo(27.6534f, 19.4679f, 28.2484f, 19.6072f, 28.7214f, 19.8703f)
                verticalLineTo(19.584f)
                curveTo(28.7214f, 19.1583f, 28.5383f, 18.7559f, 28.2179f, 18.4773f)
                curveTo(27.8899f, 18.1833f, 27.4703f, 18.0208f, 27.0354f, 18.0208f)
                curveTo(26.3488f, 18.0208f, 25.8072f, 18.3148f, 25.4105f, 18.903f)
                lineTo(24.3271f, 18.2142f)
                curveTo(24.9069f, 17.3552f, 25.7843f, 16.9219f, 26.9515f, 16.9219f)
                close()
                moveTo(25.3647f, 21.743f)
                curveTo(25.3647f, 22.068f, 25.5173f, 22.3699f, 25.769f, 22.5556f)
                curveTo(26.0437f, 22.7723f, 26.3793f, 22.8883f, 26.7226f, 22.8806f)
                curveTo(27.2414f, 22.8806f, 27.7373f, 22.6717f, 28.1035f, 22.3002f)
                curveTo(28.5078f, 21.9133f, 28.7138f, 21.4567f, 28.7138f, 20.9305f)
                curveTo(28.3323f, 20.6209f, 27.7983f, 20.4662f, 27.1117f, 20.4739f)
                curveTo(26.6158f, 20.4739f, 26.1962f, 20.5977f, 25.8606f, 20.8376f)
                curveTo(25.5325f, 21.0775f, 25.3647f, 21.3793f, 25.3647f, 21.743f)
                close()
            }
            // A single closed contour of straight segments that does not cross itself, so the
            // even-odd rule gives the same fill that non-zero would.
            path(
                fill = SolidColor(Color(0xFF3C4043)),
                pathFillType = PathFillType.EvenOdd,
                stroke = null, strokeLineWidth = 0f,
            ) {
                moveTo(36.6322f, 17.1396f)
                lineTo(32.5279f, 26.6968f)
                horizontalLineTo(31.2615f)
                lineTo(32.7873f, 23.3538f)
                lineTo(30.0942f, 17.1396f)
                horizontalLineTo(31.4293f)
                lineTo(33.3747f, 21.9066f)
                // The 0.0229-unit step from 33.3747 to 33.3976 gives the inner corner a short flat
                // bottom instead of a single point.
                horizontalLineTo(33.3976f)
                lineTo(35.2972f, 17.1396f)
                horizontalLineTo(36.6322f)
                close()
            }
            // Each of the four coloured paths is one closed contour with its own opaque fill. All
            // of them stay below x 14.2, and the dark shapes start at x 17.873, so the coloured
            // group never overlaps the dark paths.
            path(
                fill = SolidColor(Color(0xFF4285f4)),
                pathFillType = PathFillType.EvenOdd,
                stroke = null, strokeLineWidth = 0f,
            ) {
                moveTo(14.1349f, 18.998f)
                curveTo(14.1349f, 18.6188f, 14.1044f, 18.2396f, 14.0433f, 17.8682f)
                horizontalLineTo(8.8633f)
                verticalLineTo(20.0118f)
                horizontalLineTo(11.8309f)
                curveTo(11.7089f, 20.7005f, 11.3122f, 21.3196f, 10.7324f, 21.7065f)
                verticalLineTo(23.0995f)
                horizontalLineTo(12.5023f)
                curveTo(13.5398f, 22.1321f, 14.1349f, 20.7005f, 14.1349f, 18.998f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF34a853)),
                pathFillType = PathFillType.EvenOdd,
                stroke = null, strokeLineWidth = 0f,
            ) {
                // Its edge from 12.5019, 23.0988 to 10.732, 21.7058 lies within 0.0007 units of
                // the edge the previous path ends on (12.5023, 23.0995 to 10.7324, 21.7065), so
                // the two fills abut along that edge.
                moveTo(8.8629f, 24.4453f)
                curveTo(10.3429f, 24.4453f, 11.5941f, 23.95f, 12.5019f, 23.0988f)
                lineTo(10.732f, 21.7058f)
                curveTo(10.2361f, 22.0463f, 9.6029f, 22.2398f, 8.8629f, 22.2398f)
                curveTo(7.4287f, 22.2398f, 6.2157f, 21.257f, 5.7808f, 19.9414f)
                horizontalLineTo(3.9575f)
                verticalLineTo(21.3808f)
                curveTo(4.8882f, 23.2613f, 6.7879f, 24.4453f, 8.8629f, 24.4453f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFfbbc04)),
                pathFillType = PathFillType.EvenOdd,
                stroke = null, strokeLineWidth = 0f,
            ) {
                // Its corners at x 5.7808 and x 3.9575 match the previous path's end points to
                // within 0.01 units, so this piece fills the strip between them.
                moveTo(5.7808f, 19.9415f)
                curveTo(5.5519f, 19.2528f, 5.5519f, 18.5021f, 5.7808f, 17.8057f)
                verticalLineTo(16.374f)
                horizontalLineTo(3.9575f)
                curveTo(3.1717f, 17.945f, 3.1717f, 19.8022f, 3.9575f, 21.3732f)
                lineTo(5.7808f, 19.9415f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFea4335)),
                pathFillType = PathFillType.EvenOdd,
                stroke = null, strokeLineWidth = 0f,
            ) {
                // This path is drawn last, so it paints on top of the others. Its lower edge, from
                // 3.9575, 16.3743 to 5.7808, 17.8137, meets the previous path's upper corners to
                // within 0.01 units.
                moveTo(8.8629f, 15.5076f)
                curveTo(9.6487f, 15.4921f, 10.404f, 15.7939f, 10.9685f, 16.3434f)
                lineTo(12.5401f, 14.7492f)
                curveTo(11.5407f, 13.8051f, 10.2285f, 13.2866f, 8.8629f, 13.3021f)
                curveTo(6.7879f, 13.3021f, 4.8882f, 14.4938f, 3.9575f, 16.3743f)
                lineTo(5.7808f, 17.8137f)
                curveTo(6.2157f, 16.4904f, 7.4287f, 15.5076f, 8.8629f, 15.5076f)
                close()
            }
        }.build()

        return icon
    }
}
