/*
 * Holds the composition, progress callback and rendering flags that LottieAnimation passes field
 * by field to the Lottie composable. Implementing ImageSource lets these settings go wherever an
 * image source is expected, and resolving them needs no further work.
 */
package app.ui3

import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieDynamicProperties
import android.graphics.Typeface
import app.theme5.ImageSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

/**
 * Composition and rendering settings for a Lottie animation drawn by [LottieAnimation].
 */
data class LottieProperties(
    val composition: LottieComposition?,
    val progress: () -> Float,
    val outlineMasksAndMattes: Boolean = false,
    val applyOpacityToLayers: Boolean = false,
    val enableMergePaths: Boolean = false,
    val renderMode: RenderMode = RenderMode.AUTOMATIC,
    val maintainOriginalImageBounds: Boolean = false,
    val dynamicProperties: LottieDynamicProperties? = null,
    val alignment: Alignment = Alignment.Center,
    val contentScale: ContentScale = ContentScale.Fit,
    val clipToCompositionBounds: Boolean = true,
    val fontMap: Map<String, Typeface>? = null,
    val asyncUpdates: AsyncUpdates = AsyncUpdates.AUTOMATIC,
) : ImageSource {
    /**
     * Nothing is looked up or remembered here; callers get the same object back, so its progress
     * lambda is not re-created.
     */
    @Composable
    override fun resolve(): LottieProperties = this
}
