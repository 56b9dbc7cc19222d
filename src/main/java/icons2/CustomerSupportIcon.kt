/*
 * Supplies a 16 by 16 dp vector icon through IconProvider, drawn as one even-odd filled path in
 * the primary color from LocalIconColors. icon() forwards to createIcon, which reads that
 * composition local for its default color and then builds and returns a new ImageVector on each
 * call. Both methods must run inside composition because of that read. The first contour is the
 * whole silhouette, and every later closed contour lies inside it, so the even-odd rule turns each
 * one into a hole, leaving outlines about one viewport unit thick.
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
 * Holds no fields, so one shared instance, such as the cached value behind
 * IconScope.customerSupportIcon, can serve every caller.
 */
internal class CustomerSupportIcon : IconProvider {
    /**
     * Passes no color, so this entry point always draws in the theme's primary color; another tint
     * needs a direct createIcon call.
     */
    @Composable
    override fun icon(): ImageVector =
        createIcon()

    /**
     * The default argument is evaluated in the caller's composition, so a change to
     * LocalIconColors reaches the next call without any other wiring.
     */
    @Composable
    internal fun createIcon(
        color: Color = LocalIconColors.current.primary
    ): ImageVector {
        // Viewport and default size are both 16, so one path unit is one dp at the default size;
        // drawn at 24 dp, each unit becomes 1.5 dp.
        return ImageVector.Builder(
            name = "CustomerSupport1",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Even-odd fills a point only when a ray from it crosses the path an odd number of
            // times, which is what makes the inner contours holes; with no stroke brush set,
            // strokeAlpha and the zero strokeLineWidth draw nothing.
            path(fill = SolidColor(color), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, pathFillType = PathFillType.EvenOdd) {
                // The opening arcs run from x 1.0859 to 14.9135 and peak at y 0.5352, a radius of
                // about 6.914 around (8.0, 7.449); the return arc further down peaks at 1.5352
                // with radius about 5.914, so the band is one unit thick.
                moveTo(1.0859f, 7.4489f)
                curveTo(1.0859f, 3.6306f, 4.1814f, 0.5352f, 7.9997f, 0.5352f)
                curveTo(11.8181f, 0.5352f, 14.9135f, 3.6306f, 14.9135f, 7.4489f)
                verticalLineTo(10.1214f)
                // From the right edge the contour runs down to y 14.8972 and comes back along y
                // 13.8972, again a one-unit band, with the rounded shape between x 5.8963 and
                // 10.0218 in between.
                curveTo(14.9135f, 10.8617f, 14.4754f, 11.4996f, 13.8443f, 11.7902f)
                curveTo(13.8432f, 12.257f, 13.8369f, 12.651f, 13.8f, 12.9779f)
                curveTo(13.7536f, 13.3899f, 13.6535f, 13.7568f, 13.4099f, 14.0743f)
                curveTo(13.298f, 14.2201f, 13.1675f, 14.3507f, 13.0216f, 14.4626f)
                curveTo(12.7042f, 14.7062f, 12.3373f, 14.8062f, 11.9253f, 14.8527f)
                curveTo(11.5298f, 14.8973f, 11.0361f, 14.8972f, 10.4342f, 14.8972f)
                horizontalLineTo(10.0218f)
                curveTo(9.8131f, 15.5186f, 9.2259f, 15.9662f, 8.5342f, 15.9662f)
                horizontalLineTo(7.4653f)
                curveTo(6.5987f, 15.9662f, 5.8963f, 15.2637f, 5.8963f, 14.3972f)
                curveTo(5.8963f, 13.5307f, 6.5987f, 12.8282f, 7.4652f, 12.8282f)
                horizontalLineTo(8.5342f)
                curveTo(9.2259f, 12.8282f, 9.8131f, 13.2759f, 10.0218f, 13.8972f)
                horizontalLineTo(10.4049f)
                curveTo(11.0434f, 13.8972f, 11.4804f, 13.8965f, 11.8133f, 13.859f)
                curveTo(12.1361f, 13.8226f, 12.2985f, 13.757f, 12.4129f, 13.6692f)
                curveTo(12.4894f, 13.6105f, 12.5578f, 13.542f, 12.6165f, 13.4655f)
                curveTo(12.7043f, 13.3512f, 12.7699f, 13.1887f, 12.8063f, 12.8659f)
                curveTo(12.8304f, 12.6524f, 12.8393f, 12.3961f, 12.8426f, 12.0712f)
                curveTo(12.4835f, 12.4923f, 11.9491f, 12.7593f, 11.3524f, 12.7593f)
                curveTo(10.9957f, 12.7593f, 10.7066f, 12.4702f, 10.7066f, 12.1136f)
                verticalLineTo(8.1292f)
                curveTo(10.7066f, 7.7726f, 10.9957f, 7.4835f, 11.3524f, 7.4835f)
                curveTo(12.0012f, 7.4835f, 12.5763f, 7.7991f, 12.9325f, 8.2852f)
                horizontalLineTo(13.0773f)
                curveTo(13.3785f, 8.2852f, 13.6627f, 8.3577f, 13.9135f, 8.4862f)
                verticalLineTo(7.4489f)
                curveTo(13.9135f, 4.1828f, 11.2658f, 1.5352f, 7.9997f, 1.5352f)
                curveTo(4.7336f, 1.5352f, 2.0859f, 4.1828f, 2.0859f, 7.4489f)
                verticalLineTo(8.4862f)
                curveTo(2.3367f, 8.3577f, 2.621f, 8.2852f, 2.9221f, 8.2852f)
                horizontalLineTo(3.067f)
                curveTo(3.4232f, 7.7991f, 3.9983f, 7.4835f, 4.6471f, 7.4835f)
                curveTo(5.0037f, 7.4835f, 5.2928f, 7.7726f, 5.2928f, 8.1292f)
                verticalLineTo(12.1136f)
                curveTo(5.2928f, 12.4702f, 5.0037f, 12.7593f, 4.6471f, 12.7593f)
                curveTo(3.9982f, 12.7593f, 3.4231f, 12.4437f, 3.0669f, 11.9576f)
                horizontalLineTo(2.9221f)
                curveTo(1.908f, 11.9576f, 1.0859f, 11.1355f, 1.0859f, 10.1214f)
                verticalLineTo(7.4489f)
                close()
                // This hole and the next one sit inside the left block that the outer contour
                // encloses between x 1.0859 and 5.2928, leaving solid bars one unit wide, such as
                // 2.6894 to 3.6894 between them.
                moveTo(2.6894f, 10.9247f)
                curveTo(2.3408f, 10.8239f, 2.0859f, 10.5024f, 2.0859f, 10.1214f)
                curveTo(2.0859f, 9.7403f, 2.3408f, 9.4188f, 2.6894f, 9.318f)
                verticalLineTo(10.9247f)
                close()
                moveTo(3.6894f, 10.8033f)
                curveTo(3.6901f, 11.2064f, 3.9398f, 11.551f, 4.2928f, 11.6917f)
                verticalLineTo(8.5511f)
                curveTo(3.9398f, 8.6917f, 3.6901f, 9.0364f, 3.6894f, 9.4395f)
                verticalLineTo(10.8033f)
                close()
                // These two holes mirror the left pair about x = 8 to within about 0.001, for
                // example 16 − 4.2928 = 11.7072 against 11.7066 here.
                moveTo(12.3101f, 9.4411f)
                curveTo(12.3101f, 9.0374f, 12.0602f, 8.6919f, 11.7066f, 8.5511f)
                verticalLineTo(11.6917f)
                curveTo(12.0602f, 11.5508f, 12.3101f, 11.2054f, 12.3101f, 10.8016f)
                verticalLineTo(9.4411f)
                close()
                moveTo(13.3101f, 9.318f)
                curveTo(13.6586f, 9.4188f, 13.9135f, 9.7403f, 13.9135f, 10.1214f)
                curveTo(13.9135f, 10.5024f, 13.6586f, 10.8239f, 13.3101f, 10.9247f)
                verticalLineTo(9.318f)
                close()
                // The outer rounded ends have radius (15.9662 − 12.8282) / 2 = 1.569 and this
                // hole's ends have radius 0.569, so the remaining outline is 1.0 unit wide,
                // matching its left edges at 5.8963 and 6.8963.
                moveTo(7.4652f, 13.8282f)
                curveTo(7.151f, 13.8282f, 6.8963f, 14.083f, 6.8963f, 14.3972f)
                curveTo(6.8963f, 14.7114f, 7.151f, 14.9662f, 7.4653f, 14.9662f)
                horizontalLineTo(8.5342f)
                curveTo(8.8484f, 14.9662f, 9.1032f, 14.7114f, 9.1032f, 14.3972f)
                curveTo(9.1032f, 14.083f, 8.8484f, 13.8282f, 8.5342f, 13.8282f)
                horizontalLineTo(7.4652f)
                close()
            }
        }.build()
    }
}
