package app.theme4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import app.theme3.Gradient
import app.ui.modifier.toModifier

/**
 * Displays a [gradient] image.
 *
 * @param gradient The vector drawable wrapper.
 * @param modifier The modifiers applied to the image.
 * @param alignment How the image is aligned within its bounds.
 * @param contentScale How the image is scaled within its bounds.
 * @param contentDescription Accessibility description.
 */
@Composable
fun GradientImage(
    gradient: Gradient,
    modifier: ModifierDefaults = ModifierDefaults,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null
) {
    // The vector is rebuilt from the gradient on every recomposition, since nothing here caches
    // it.
    val imageVector = gradient.toImageVector()
    // A null contentDescription marks the image as decorative, so accessibility services skip it.
    Image(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier.toModifier(),
        alignment = alignment,
        contentScale = contentScale
    )
}
