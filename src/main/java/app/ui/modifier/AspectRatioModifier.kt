/*
 * Adds Compose's aspectRatio layout step to an AspectRatioModifier chain: the member extension
 * forwards to the helper object, which appends the step through updateComposeModifier and returns
 * the wrapper that withModifier yields.
 */
package app.ui.modifier

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

interface AspectRatioModifier : TaggedModifier {

    fun AspectRatioModifier.aspectRatio(
        ratio: Float,
        matchHeightConstraintsFirst: Boolean = false
    ): AspectRatioModifier {
        return AspectRatioModifierHelpers.aspectRatio(
            this,
            ratio,
            matchHeightConstraintsFirst
        )
    }

    object AspectRatioModifierHelpers {
        fun aspectRatio(
            self: AspectRatioModifier,
            ratio: Float,
            matchHeightConstraintsFirst: Boolean
        ): AspectRatioModifier {
            return self.updateComposeModifier {
                applyAspectRatio(ratio, matchHeightConstraintsFirst)
            }
        }

        private fun Modifier.applyAspectRatio(
            ratio: Float,
            matchHeightConstraintsFirst: Boolean
        ): Modifier {
            // Ratio is width divided by height and must be positive; 16f/9f with 320dp of width
            // gives 180dp of height.
            return aspectRatio(ratio, matchHeightConstraintsFirst)
        }
    }
}
