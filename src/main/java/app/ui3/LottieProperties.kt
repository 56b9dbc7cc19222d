package app.ui3

import C.F_2
import C.a_2
import C.i_2
import G.n_2
import android.graphics.Typeface
import app.theme5.ImageSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

/**
 * Composition and rendering settings for a Lottie animation drawn by [LottieAnimation].
 */
data class LottieProperties(
    val composition: i_2?,
    val progress: () -> Float,
    val outlineMasksAndMattes: Boolean = false,
    val applyOpacityToLayers: Boolean = false,
    val enableMergePaths: Boolean = false,
    val renderMode: F_2 = F_2.AUTOMATIC,
    val maintainOriginalImageBounds: Boolean = false,
    val dynamicProperties: n_2? = null,
    val alignment: Alignment = Alignment.Center,
    val contentScale: ContentScale = ContentScale.Fit,
    val clipToCompositionBounds: Boolean = true,
    val fontMap: Map<String, Typeface>? = null,
    val asyncUpdates: a_2 = a_2.AUTOMATIC,
) : ImageSource {
    /**
     * Resolving needs no lookup and returns this same instance. Implementing ImageSource lets a
     * LottieProperties value be used wherever an ImageSource is expected.
     */
    @Composable
    override fun resolve(): LottieProperties = this
}
