/*
 * Supplies a 40 by 40 dp vector image through the IconProvider contract: icon() delegates to
 * buildKlarnaIcon(), which draws a full-size background square and then one black even-odd path
 * made of many subpaths. Paths are painted in the order they are added, so the background must
 * come first or it would hide the black shapes. Each call builds a new vector, and nothing is
 * stored between calls.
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

class KlarnaIcon : IconProvider {

    @Composable
    override fun icon(): ImageVector {
        return buildKlarnaIcon()
    }

    @Composable
    fun buildKlarnaIcon(): ImageVector {
        // The viewport equals the default size, so path coordinates are in dp when the image is
        // drawn at 40 dp.
        return ImageVector.Builder(
            name = "Klarna",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // fillAlpha is omitted, so the builder default of fully opaque applies. 0xFFFFB3C7 is
            // an ARGB literal with alpha FF, a light pink.
            path(
                fill = SolidColor(Color(0xFFFFB3C7)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Relative lines from the origin trace the whole 40 by 40 viewport, so the
                // background reaches every edge and leaves no transparent margin.
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(40.0f)
                verticalLineToRelative(40.0f)
                horizontalLineToRelative(-40.0f)
                close()
            }
            // Because all black shapes are one path, EvenOdd works across subpaths: a closed loop
            // drawn inside another loop becomes a hole, while separate loops stay solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Vertical bar 1.6092 wide, running from y 16.5 to 23.7083. Most shapes below end
                // near the same bottom line, y about 23.7.
                moveTo(5.6092f, 23.7083f)
                horizontalLineTo(4.0f)
                verticalLineTo(16.5f)
                horizontalLineTo(5.6092f)
                verticalLineTo(23.7083f)
                close()
                // Curved stroke that starts at the top to the right of the bar, bends toward it
                // near (6.4248, 19.8406), then runs diagonally down to the bottom line at x 8.2 to
                // 10.2.
                moveTo(9.6266f, 16.5f)
                horizontalLineTo(8.0523f)
                curveTo(8.0523f, 17.8265f, 7.4591f, 19.044f, 6.4248f, 19.8406f)
                lineTo(5.8011f, 20.3208f)
                lineTo(8.2177f, 23.7086f)
                horizontalLineTo(10.2046f)
                lineTo(7.981f, 20.5913f)
                curveTo(9.035f, 19.5123f, 9.6266f, 18.0605f, 9.6266f, 16.5f)
                close()
                // Second bar, 1.5196 wide (10.6736 to 12.1932), with about the same height as the
                // first.
                moveTo(12.1932f, 23.7059f)
                horizontalLineTo(10.6736f)
                verticalLineTo(16.501f)
                horizontalLineTo(12.1932f)
                verticalLineTo(23.7059f)
                close()
                // Rounded outer shape with a straight right stem from x 16.7849 to 18.2364. The
                // next loop lies inside it, so even-odd cuts an oval hole.
                moveTo(16.7849f, 18.722f)
                verticalLineTo(19.0408f)
                curveTo(16.3748f, 18.7532f, 15.8799f, 18.5842f, 15.3461f, 18.5842f)
                curveTo(13.9333f, 18.5842f, 12.788f, 19.7617f, 12.788f, 21.2141f)
                curveTo(12.788f, 22.6665f, 13.9333f, 23.8439f, 15.3461f, 23.8439f)
                curveTo(15.8799f, 23.8439f, 16.3748f, 23.6749f, 16.7849f, 23.3874f)
                verticalLineTo(23.706f)
                horizontalLineTo(18.2364f)
                verticalLineTo(18.722f)
                horizontalLineTo(16.7849f)
                close()
                // Oval hole about 2.63 wide, centred near (15.4649, 21.2147).
                moveTo(16.7801f, 21.2147f)
                curveTo(16.7801f, 21.9229f, 16.1913f, 22.4971f, 15.4649f, 22.4971f)
                curveTo(14.7386f, 22.4971f, 14.1497f, 21.9229f, 14.1497f, 21.2147f)
                curveTo(14.1497f, 20.5065f, 14.7386f, 19.9325f, 15.4649f, 19.9325f)
                curveTo(16.1913f, 19.9325f, 16.7801f, 20.5065f, 16.7801f, 21.2147f)
                close()
                // The same construction as the earlier rounded shape, 15.3 units to the right. The
                // loop after it becomes its hole.
                moveTo(32.0974f, 19.0408f)
                verticalLineTo(18.722f)
                horizontalLineTo(33.5488f)
                verticalLineTo(23.706f)
                horizontalLineTo(32.0974f)
                verticalLineTo(23.3874f)
                curveTo(31.6873f, 23.6749f, 31.1924f, 23.8439f, 30.6585f, 23.8439f)
                curveTo(29.2458f, 23.8439f, 28.1005f, 22.6665f, 28.1005f, 21.2141f)
                curveTo(28.1005f, 19.7617f, 29.2458f, 18.5842f, 30.6585f, 18.5842f)
                curveTo(31.1924f, 18.5842f, 31.6873f, 18.7532f, 32.0974f, 19.0408f)
                close()
                moveTo(30.7773f, 22.4971f)
                curveTo(31.5037f, 22.4971f, 32.0925f, 21.9229f, 32.0925f, 21.2147f)
                curveTo(32.0925f, 20.5065f, 31.5037f, 19.9325f, 30.7773f, 19.9325f)
                curveTo(30.051f, 19.9325f, 29.4622f, 20.5065f, 29.4622f, 21.2147f)
                curveTo(29.4622f, 21.9229f, 30.051f, 22.4971f, 30.7773f, 22.4971f)
                close()
                // Small round dot about 1.82 wide (34.1784 to 36.0). Nothing is drawn inside it,
                // so it stays solid.
                moveTo(34.1784f, 22.8746f)
                curveTo(34.1784f, 22.3573f, 34.5862f, 21.9381f, 35.0892f, 21.9381f)
                curveTo(35.5922f, 21.9381f, 36.0f, 22.3573f, 36.0f, 22.8746f)
                curveTo(36.0f, 23.3916f, 35.5922f, 23.8109f, 35.0892f, 23.8109f)
                curveTo(34.5862f, 23.8109f, 34.1784f, 23.3916f, 34.1784f, 22.8746f)
                close()
                // Arch whose two legs both end on the bottom line at y 23.7064. The curves between
                // the legs leave an open gap under the arch, not a hole.
                moveTo(25.5208f, 18.5884f)
                curveTo(24.941f, 18.5884f, 24.3923f, 18.7735f, 24.0254f, 19.284f)
                verticalLineTo(18.7228f)
                horizontalLineTo(22.5802f)
                verticalLineTo(23.7064f)
                horizontalLineTo(24.0431f)
                verticalLineTo(21.0873f)
                curveTo(24.0431f, 20.3295f, 24.5375f, 19.9583f, 25.1327f, 19.9583f)
                curveTo(25.7706f, 19.9583f, 26.1373f, 20.3501f, 26.1373f, 21.077f)
                verticalLineTo(23.7064f)
                horizontalLineTo(27.5871f)
                verticalLineTo(20.537f)
                curveTo(27.5871f, 19.3772f, 26.6901f, 18.5884f, 25.5208f, 18.5884f)
                close()
                // Stem with a short curved spur at its top right. The tiny segments near (21.89,
                // 20.17) close the spur back onto the stem.
                moveTo(20.4813f, 18.7233f)
                verticalLineTo(19.3724f)
                curveTo(20.7723f, 18.983f, 21.3144f, 18.7235f, 21.9038f, 18.7235f)
                verticalLineTo(20.1738f)
                lineTo(21.8957f, 20.1735f)
                curveTo(21.8927f, 20.1733f, 21.8897f, 20.1731f, 21.8866f, 20.1731f)
                curveTo(21.3123f, 20.1731f, 20.4846f, 20.5951f, 20.4846f, 21.3802f)
                verticalLineTo(23.7071f)
                horizontalLineTo(18.9952f)
                verticalLineTo(18.7233f)
                horizontalLineTo(20.4813f)
                close()
            }
        }.build()
    }
}
