/*
 * Builds a 16 by 16 dp vector icon from three even-odd filled paths, all painted in one tint that
 * defaults to the primary colour from LocalIconColors. icon() meets the IconProvider contract by
 * calling buildCoupleIcon with that default, and callers can pass another tint directly. Each call
 * builds a new ImageVector, because nothing in this class caches it.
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
 * Holds no state, so a single instance can be shared, as CoupleIconCache does.
 */
class CoupleIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector = buildCoupleIcon()

    @Composable
    fun buildCoupleIcon(tint: Color = LocalIconColors.current.primary): ImageVector = ImageVector.Builder(
            name = "Couple",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Four curves from (1.9454, 4.2222) draw a circle of radius about 2.72 centred at
            // (4.6676, 4.2222). The second subpath is a circle of radius about 1.72 on the same
            // centre, and EvenOdd leaves it unfilled, which gives a ring one unit wide.
            path(fill = SolidColor(tint), fillAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                moveTo(1.9454f, 4.2222f)
                curveTo(1.9454f, 2.7188f, 3.1642f, 1.5f, 4.6676f, 1.5f)
                curveTo(6.1711f, 1.5f, 7.3899f, 2.7188f, 7.3899f, 4.2222f)
                curveTo(7.3899f, 5.7257f, 6.1711f, 6.9444f, 4.6676f, 6.9444f)
                curveTo(3.1642f, 6.9444f, 1.9454f, 5.7257f, 1.9454f, 4.2222f)
                close()
                moveTo(4.6676f, 2.5f)
                curveTo(3.7165f, 2.5f, 2.9454f, 3.2711f, 2.9454f, 4.2222f)
                curveTo(2.9454f, 5.1734f, 3.7165f, 5.9444f, 4.6676f, 5.9444f)
                curveTo(5.6188f, 5.9444f, 6.3899f, 5.1734f, 6.3899f, 4.2222f)
                curveTo(6.3899f, 3.2711f, 5.6188f, 2.5f, 4.6676f, 2.5f)
                close()
            }
            // The same ring, moved right to centre x 11.3343. Because 4.6676 and 11.3343 add up to
            // about 16.0, the two rings mirror each other about x 8.0.
            path(fill = SolidColor(tint), fillAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                moveTo(8.6121f, 4.2222f)
                curveTo(8.6121f, 2.7188f, 9.8309f, 1.5f, 11.3343f, 1.5f)
                curveTo(12.8377f, 1.5f, 14.0565f, 2.7188f, 14.0565f, 4.2222f)
                curveTo(14.0565f, 5.7257f, 12.8377f, 6.9444f, 11.3343f, 6.9444f)
                curveTo(9.8309f, 6.9444f, 8.6121f, 5.7257f, 8.6121f, 4.2222f)
                close()
                moveTo(11.3343f, 2.5f)
                curveTo(10.3831f, 2.5f, 9.6121f, 3.2711f, 9.6121f, 4.2222f)
                curveTo(9.6121f, 5.1734f, 10.3831f, 5.9444f, 11.3343f, 5.9444f)
                curveTo(12.2855f, 5.9444f, 13.0565f, 5.1734f, 13.0565f, 4.2222f)
                curveTo(13.0565f, 3.2711f, 12.2855f, 2.5f, 11.3343f, 2.5f)
                close()
            }
            // The outer outline spans x 0.0291 to 15.9728 and y about 7.45 to 14.0. It dips to a
            // notch at (8.001, 8.3816) at the top and meets at (8.001, 13.6186) at the bottom.
            path(fill = SolidColor(tint), fillAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                moveTo(8.001f, 8.3816f)
                curveTo(8.7004f, 7.774f, 9.6794f, 7.4859f, 10.6039f, 7.5744f)
                curveTo(10.8454f, 7.5976f, 11.0909f, 7.6111f, 11.3343f, 7.6111f)
                curveTo(11.5525f, 7.6111f, 11.7725f, 7.6002f, 11.9898f, 7.5813f)
                curveTo(13.5304f, 7.447f, 15.2182f, 8.3554f, 15.5169f, 10.0187f)
                lineTo(15.8525f, 11.8877f)
                curveTo(15.9728f, 12.5581f, 15.6474f, 13.2963f, 14.9096f, 13.5253f)
                curveTo(14.1921f, 13.748f, 13.0094f, 14.0f, 11.3343f, 14.0f)
                curveTo(9.8866f, 14.0f, 8.7678f, 13.8118f, 8.001f, 13.6186f)
                curveTo(7.2341f, 13.8118f, 6.1153f, 14.0f, 4.6676f, 14.0f)
                curveTo(2.9925f, 14.0f, 1.8098f, 13.748f, 1.0923f, 13.5253f)
                curveTo(0.3545f, 13.2963f, 0.0291f, 12.5581f, 0.1495f, 11.8877f)
                lineTo(0.485f, 10.0187f)
                curveTo(0.7837f, 8.3554f, 2.4715f, 7.447f, 4.0121f, 7.5813f)
                curveTo(4.2294f, 7.6002f, 4.4494f, 7.6111f, 4.6676f, 7.6111f)
                curveTo(4.911f, 7.6111f, 5.1566f, 7.5976f, 5.398f, 7.5744f)
                curveTo(6.3225f, 7.4859f, 7.3016f, 7.774f, 8.001f, 8.3816f)
                close()
                // Right hole: under EvenOdd, this inner loop, inset about one unit from the right
                // half of the outline, is cut out.
                moveTo(8.6331f, 9.1615f)
                curveTo(8.7575f, 9.3891f, 8.8519f, 9.6391f, 8.9093f, 9.9105f)
                lineTo(9.3113f, 11.8104f)
                curveTo(9.3854f, 12.1609f, 9.337f, 12.5283f, 9.1761f, 12.8378f)
                curveTo(9.7669f, 12.9316f, 10.4881f, 13.0f, 11.3343f, 13.0f)
                curveTo(12.9074f, 13.0f, 13.9903f, 12.7635f, 14.6132f, 12.5702f)
                curveTo(14.7842f, 12.5172f, 14.916f, 12.3306f, 14.8682f, 12.0644f)
                lineTo(14.5326f, 10.1954f)
                curveTo(14.3496f, 9.1763f, 13.2512f, 8.4751f, 12.0767f, 8.5775f)
                curveTo(11.8346f, 8.5986f, 11.5854f, 8.6111f, 11.3343f, 8.6111f)
                curveTo(11.0544f, 8.6111f, 10.7766f, 8.5955f, 10.5085f, 8.5699f)
                curveTo(9.7923f, 8.5013f, 9.1018f, 8.7346f, 8.6331f, 9.1615f)
                close()
                // Left hole, close to a mirror of the right one. The strip between x about 8.33
                // and 8.63 stays filled and separates the two holes.
                moveTo(5.4934f, 8.5699f)
                curveTo(6.6401f, 8.46f, 7.7207f, 9.124f, 7.9309f, 10.1175f)
                lineTo(8.3329f, 12.0174f)
                curveTo(8.3926f, 12.2992f, 8.2485f, 12.5123f, 8.0501f, 12.5696f)
                curveTo(7.3739f, 12.7651f, 6.2355f, 13.0f, 4.6676f, 13.0f)
                curveTo(3.0945f, 13.0f, 2.0117f, 12.7635f, 1.3887f, 12.5702f)
                curveTo(1.2177f, 12.5172f, 1.0859f, 12.3306f, 1.1337f, 12.0644f)
                lineTo(1.4693f, 10.1954f)
                curveTo(1.6523f, 9.1763f, 2.7508f, 8.4751f, 3.9253f, 8.5775f)
                curveTo(4.1673f, 8.5986f, 4.4166f, 8.6111f, 4.6676f, 8.6111f)
                curveTo(4.9476f, 8.6111f, 5.2253f, 8.5955f, 5.4934f, 8.5699f)
                close()
            }
        }.build()
}
