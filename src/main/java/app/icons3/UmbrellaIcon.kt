/*
 * Draws an umbrella as a Compose ImageVector: a scalloped canopy, a spike on top and a hooked
 * handle. It also hands out one shared provider for the icon. getUmbrellaIcon creates that
 * provider on first use and keeps it in a file-private variable. icon() builds the vector during
 * composition through buildIcon, whose default tint comes from LocalIconColors. The whole shape is
 * a single EvenOdd path, so a second subpath cuts out the canopy's interior.
 */
package app.icons3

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
import app.icons.core.IconScope

class UmbrellaIcon : IconProvider {
    @Composable
    override fun icon(): ImageVector {
        return buildIcon()
    }

    /**
     * An explicit tint overrides the theme colour. The 16 by 17 viewport matches the default dp
     * size, so one path unit equals one dp at that size, and a new vector is built on every call.
     */
    @Composable
    fun buildIcon(tint: Color = LocalIconColors.current.primary): ImageVector {
        return ImageVector.Builder(
            defaultWidth = 16.dp,
            defaultHeight = 17.dp,
            viewportWidth = 16f,
            viewportHeight = 17f,
            name = "Umbrella"
        ).apply {
            group {
                // Holds two closed subpaths: the outer silhouette and the canopy's interior.
                // EvenOdd leaves the interior empty, so the canopy shows as a band about one unit
                // thick across its top (outer near y 2.2, inner at y 3.1914).
                path(
                    fill = SolidColor(tint),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The outer contour starts just right of the spike at x 8.5402. It sweeps the
                    // canopy's right side down to y 9.8544, then follows the lower edge right to
                    // left as scallops joined by short flat steps at y 9.8533.
                    moveTo(8.5402f, 2.2055f)
                    curveTo(10.6804f, 2.3288f, 12.2872f, 3.2496f, 13.3681f, 4.6087f)
                    curveTo(14.5192f, 6.0561f, 15.0473f, 7.9646f, 15.0473f, 9.8544f)
                    horizontalLineTo(14.0473f)
                    verticalLineTo(9.8533f)
                    horizontalLineTo(13.8602f)
                    curveTo(13.8602f, 9.4141f, 13.7304f, 9.1299f, 13.5233f, 8.9471f)
                    curveTo(13.3061f, 8.7552f, 12.9257f, 8.6055f, 12.2907f, 8.6055f)
                    curveTo(11.8414f, 8.6055f, 11.4136f, 8.7435f, 11.11f, 8.9719f)
                    curveTo(10.8148f, 9.1939f, 10.6445f, 9.4914f, 10.6445f, 9.8533f)
                    horizontalLineTo(10.6434f)
                    horizontalLineTo(9.6445f)
                    horizontalLineTo(9.6434f)
                    curveTo(9.6434f, 9.4141f, 9.5136f, 9.1299f, 9.3066f, 8.9471f)
                    curveTo(9.1487f, 8.8076f, 8.9047f, 8.6905f, 8.5396f, 8.6369f)
                    // Right edge of the shaft. The shaft spans x 7.5396 to 8.5396, so it is one
                    // unit wide, and it runs down to y 14.8272 before curving into the hook.
                    verticalLineTo(14.8272f)
                    curveTo(8.5396f, 15.3572f, 8.3325f, 15.7987f, 7.9857f, 16.0909f)
                    curveTo(7.6465f, 16.3768f, 7.2056f, 16.4929f, 6.7792f, 16.4441f)
                    curveTo(5.882f, 16.3413f, 5.1328f, 15.5476f, 5.1328f, 14.247f)
                    // Hook end: the outer curve stops at x 5.1328, and this step crosses one unit
                    // to x 6.1328. That gives the hook the shaft's thickness before the inner
                    // curve climbs back.
                    lineTo(6.1328f, 14.247f)
                    curveTo(6.1328f, 15.1311f, 6.5869f, 15.4155f, 6.8931f, 15.4506f)
                    curveTo(7.0684f, 15.4707f, 7.2292f, 15.4207f, 7.3413f, 15.3262f)
                    curveTo(7.4458f, 15.2382f, 7.5396f, 15.0851f, 7.5396f, 14.8272f)
                    // Left edge of the shaft, running back up to the canopy. The scallops then
                    // continue left to the outer edge at x 0.9531.
                    verticalLineTo(8.6717f)
                    curveTo(7.2949f, 8.7337f, 7.0725f, 8.8371f, 6.8932f, 8.9719f)
                    curveTo(6.598f, 9.1939f, 6.4277f, 9.4914f, 6.4277f, 9.8533f)
                    horizontalLineTo(6.1688f)
                    horizontalLineTo(5.4277f)
                    horizontalLineTo(5.1688f)
                    curveTo(5.1688f, 9.4141f, 5.039f, 9.1299f, 4.8319f, 8.9471f)
                    curveTo(4.6147f, 8.7552f, 4.2343f, 8.6055f, 3.5993f, 8.6055f)
                    curveTo(3.15f, 8.6055f, 2.7222f, 8.7435f, 2.4186f, 8.9719f)
                    curveTo(2.1234f, 9.1939f, 1.9531f, 9.4914f, 1.9531f, 9.8533f)
                    verticalLineTo(9.8544f)
                    horizontalLineTo(0.9531f)
                    verticalLineTo(9.8533f)
                    curveTo(0.9533f, 7.9868f, 1.3669f, 6.074f, 2.4814f, 4.6163f)
                    curveTo(3.5396f, 3.2322f, 5.1852f, 2.3168f, 7.5402f, 2.2033f)
                    // The spike above the canopy, one unit wide between x 7.5402 and 8.5402. It
                    // rises to y 0.4531 and then closes the outer contour where it began.
                    verticalLineTo(0.4531f)
                    horizontalLineTo(8.5402f)
                    verticalLineTo(2.2055f)
                    close()
                    // Inner contour: it traces the canopy's underside through the scallop peaks
                    // near y 8.2 to 8.6, then returns over the top at y 3.1914. It lies wholly
                    // inside the outer contour, so EvenOdd makes it a hole.
                    moveTo(3.2758f, 5.2236f)
                    curveTo(2.6862f, 5.9948f, 2.3139f, 6.944f, 2.1195f, 7.9772f)
                    curveTo(2.5626f, 7.7315f, 3.083f, 7.6055f, 3.5993f, 7.6055f)
                    curveTo(4.3747f, 7.6055f, 5.029f, 7.7869f, 5.4939f, 8.1975f)
                    curveTo(5.6349f, 8.322f, 5.7516f, 8.4615f, 5.8461f, 8.613f)
                    curveTo(5.9735f, 8.4459f, 6.1248f, 8.2986f, 6.2921f, 8.1727f)
                    curveTo(6.7895f, 7.7986f, 7.4348f, 7.6055f, 8.0739f, 7.6055f)
                    curveTo(8.8493f, 7.6055f, 9.5036f, 7.7869f, 9.9685f, 8.1975f)
                    curveTo(10.0562f, 8.2749f, 10.1344f, 8.3581f, 10.2038f, 8.4463f)
                    curveTo(10.2972f, 8.3463f, 10.3996f, 8.2549f, 10.5089f, 8.1727f)
                    curveTo(11.0063f, 7.7986f, 11.6516f, 7.6055f, 12.2907f, 7.6055f)
                    curveTo(12.8906f, 7.6055f, 13.418f, 7.714f, 13.8413f, 7.9534f)
                    curveTo(13.6136f, 6.9386f, 13.1962f, 5.9992f, 12.5854f, 5.2312f)
                    curveTo(11.6174f, 4.014f, 10.1371f, 3.1914f, 8.0431f, 3.1914f)
                    curveTo(5.6833f, 3.1914f, 4.1924f, 4.0247f, 3.2758f, 5.2236f)
                    close()
                }
            }
        }.build()
    }
}

/**
 * File-private, so the same name in TemperatureLowIcon.kt does not clash; it is null until the
 * first call.
 */
private var cachedIcon: UmbrellaIcon? = null

// Created once and reused for every later call.
fun IconScope.getUmbrellaIcon(): UmbrellaIcon {
    // The local copy lets the compiler treat the value as non-null after the check, which a
    // mutable top-level property would not allow.
    val cacheValue = cachedIcon

    if (cacheValue != null) {
        return cacheValue
    }

    // Only reached on the first call. The instance is stored before returning, so every later call
    // takes the early return.
    val newIcon = UmbrellaIcon()
    cachedIcon = newIcon

    return newIcon
}
