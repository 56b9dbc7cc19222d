package app.ui.material

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.modifier.modifierLocalConsumer
import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.modifier.modifierLocalProvider
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.ExperimentalComposeUiApi
import app.theme5.LocalShapeProvider
import app.theme5.ShapeProvider
import app.theme2.CompositionLocals
import kotlin.math.min

/**
 * Carries the summed elevation of the enclosing tonal backgrounds. It is zero where no ancestor
 * provides a value.
 */
private val elevationLocal = modifierLocalOf { zeroElevation() }

private fun zeroElevation(): Dp = Dp(0f)

/** @suppress */
fun blendColors(start: Color, end: Color, fraction: Float): Color = lerpColor(start, end, fraction)

/** @suppress */
private fun lerpColor(start: Color, end: Color, fraction: Float): Color {
    // Zero returns start unchanged, keeping its alpha. Any other fraction yields an opaque color
    // with each channel capped at 1.
    if (fraction == 0f) return start
    val t = 1 - fraction
    val r = start.red * t + end.red * fraction
    val g = start.green * t + end.green * fraction
    val b = start.blue * t + end.blue * fraction

    return Color(min(r, 1f), min(g, 1f), min(b, 1f)
    )
}

/**
 * Clipping is on by default only for positive elevation. The tonal background is drawn after the
 * shadow layer.
 */
private fun Modifier.applyShadow(
    elevation: Dp,
    shape: ShapeProvider = LocalShapeProvider.getDefaultShape(),
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor,
): Modifier = this
    .shadow(
        elevation = elevation,
        shape = shape.shape,
        clip = clip,
        ambientColor = ambientColor,
        spotColor = spotColor
    )
    .withTonalBackground(elevation, shape)

/**
 * @param[elevation] Should be a positive, sensible, value for best results.
 *
 * @suppress
 */
fun tonalFraction(elevation: Dp, surfaceTone: Dp): Float {
    val surfaceTone = surfaceTone.value
    val elevation = elevation.value
    // With surfaceTone 4dp: 2dp gives 0.0625, 4dp gives 0.125, and 12dp gives (8/4)*0.05+0.125 =
    // 0.225. Zero or NaN elevation gives 0.
    return if (elevation == 0f || elevation.isNaN()) 0f else when {
        elevation <= surfaceTone -> (elevation / surfaceTone) * 0.125f
        else -> (((elevation - surfaceTone) / surfaceTone) * 0.05f) + 0.125f
    }
}

@Composable
private fun currentDefaultElevation() = CompositionLocals.elevation.small

@Composable
fun currentSurfaceColor() = CompositionLocals.theme.gray.fifth

@Composable
private fun currentSurfaceVariantColor() = CompositionLocals.theme.gray.fourth

/** The top bar's surface, toned at the default elevation. */
@Composable
fun topBarTonalColor(): Color = tonalSurfaceColor(currentDefaultElevation())

@Composable
fun tonalSurfaceColor(elevation: Dp): Color {

    val bgColor = currentSurfaceColor()

    // Light themes use the plain surface color and skip blending; only dark themes are toned.
    if (!CompositionLocals.theme.isDark()) return bgColor

    val surfaceVarColor = currentSurfaceVariantColor()
    val defaultElevation = currentDefaultElevation()

    // The blend is recomputed only when a color, the elevation or the default elevation changes.
    return remember(bgColor, surfaceVarColor, elevation, defaultElevation) {
        mutableStateOf(
            blendColors(
                bgColor,
                surfaceVarColor, tonalFraction(elevation, defaultElevation)
            )
        )
    }.value
}

/**
 * Apply both backdrop shadow and tone elevation for surfaces
 * beyond the base surface, such as buttons, navigation menus,
 * dialogues or sheets.
 *
 * @param[elevation] Applies the relative shadow and tone elevation.
 */
fun Modifier.withTonalElevation(
    elevation: Dp,
    shape: ShapeProvider
): Modifier = this.applyShadow(elevation, shape)

/**
 *
 * Defines background and visual elevation tone. If using in a
 * composable hierarchy, [withTonalBackground] it ensures that the
 * accumulated elevations of the parent containers is accounted for,
 * properly returning the appropriate tone.
 *
 * @param[elevation] Applies the relative tone elevation.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withTonalBackground(
    elevation: Dp,
    shape: ShapeProvider
) =
    composed {
        if (!CompositionLocals.theme.isDark())
            this.background(currentSurfaceColor(), shape.shape)
        else {
            // Starts at 0, so the first pass uses the untoned color until the consumer sets the
            // summed value.
            val totalElevation = remember { mutableStateOf(Dp(0f)) }

            val surfaceColor = tonalSurfaceColor(totalElevation.value)

            this
                .modifierLocalConsumer {
                    // Adds this elevation to the ancestors' value. For example, a parent at 2dp
                    // plus 3dp here gives 5dp, which is passed down to descendants.
                    totalElevation.value = elevationLocal.current + elevation
                }
                .modifierLocalProvider(elevationLocal) { totalElevation.value }
                .background(surfaceColor, shape.shape)
        }
    }
