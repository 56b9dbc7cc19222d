package app.ui3

import com.airbnb.lottie.compose.LottieAnimation as LottieComposable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * Renders a Lottie animation with optional content description.
 *
 * @param properties [LottieProperties] — the composition and rendering settings.
 * @param modifier Compose modifier for layout.
 * @param contentDescription Optional accessibility label; when set, the animation is also marked as an image.
 */
@Composable
fun LottieAnimation(
    properties: LottieProperties,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // Semantics are attached only when a description is given. With null, the caller's modifier
    // passes through unchanged and no label or image role is added.
    val semanticsModifier =
        if (contentDescription != null) {
            modifier.semantics {
                // The `this.` is required because the parameter shadows the semantics property.
                // Without it, the line would try to reassign the read-only parameter.
                this.contentDescription = contentDescription
                role = Role.Image
            }
        } else {
            modifier
        }

    // Every rendering field of properties is forwarded as-is. Only the modifier differs, carrying
    // the optional semantics.
    LottieComposable(
        composition = properties.composition,
        progress = properties.progress,
        modifier = semanticsModifier,
        outlineMasksAndMattes = properties.outlineMasksAndMattes,
        applyOpacityToLayers = properties.applyOpacityToLayers,
        enableMergePaths = properties.enableMergePaths,
        renderMode = properties.renderMode,
        maintainOriginalImageBounds = properties.maintainOriginalImageBounds,
        dynamicProperties = properties.dynamicProperties,
        alignment = properties.alignment,
        contentScale = properties.contentScale,
        clipToCompositionBounds = properties.clipToCompositionBounds,
        fontMap = properties.fontMap,
        asyncUpdates = properties.asyncUpdates,
    )
}
