/*
 * Builds a shimmer effect from a highlight colour. Its brush is a radial gradient centred on the
 * top-left corner that is transparent at the centre and the rim and fully opaque midway. Its alpha
 * fades in and then out over the animation progress. The scope extension is the entry point, and
 * the private data class supplies the brush and the alpha curve.
 */
package shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.util.lerp
import kotlin.math.max

fun ShimmerEffect.ShimmerScope.shimmer(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = LoadingAnimations.shimmer,
    progressForMaxAlpha: Float = 0.6f,
): ShimmerEffect =
    Shimmer(
        highlightColor = highlightColor,
        animationSpec = animationSpec,
        progressForMaxAlpha = progressForMaxAlpha,
    )

private data class Shimmer(
    private val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
    private val progressForMaxAlpha: Float,
) : ShimmerEffect {

    // The radius is twice the larger side times the factor, e.g. 100×50 at 0.5 gives 100. The 0.01
    // floor keeps it positive for a zero factor or an empty size.
    override fun createBrush(radiusFactor: Float, size: Size): Brush =
        Brush.radialGradient(
            colors =
                listOf(
                    highlightColor.copy(alpha = 0f),
                    highlightColor,
                    highlightColor.copy(alpha = 0f),
                ),
            center = Offset.Zero,
            radius = (max(size.width, size.height) * radiusFactor * 2).coerceAtLeast(0.01f),
        )

    // Alpha rises linearly to 1 at progressForMaxAlpha and falls back to 0 at progress 1. With the
    // default of 0.6, progress 0.3 and progress 0.8 both give 0.5.
    override fun alphaForProgress(progress: Float): Float =
        if (progress <= progressForMaxAlpha) {
            lerp(start = 0f, stop = 1f, fraction = progress / progressForMaxAlpha)
        } else {
            lerp(
                start = 1f,
                stop = 0f,
                fraction = (progress - progressForMaxAlpha) / (1f - progressForMaxAlpha),
            )
        }
}
