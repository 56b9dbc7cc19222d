/*
 * Registers a layout-position callback on an OnPositionedModifier chain, forwarding the lambda
 * through the helper object into updateComposeModifier.
 */
package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

interface OnPositionedModifier : TaggedModifier {
    fun OnPositionedModifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): OnPositionedModifier {
        return OnPositionedModifierHelpers.onGloballyPositioned(this, onGloballyPositioned)
    }

    object OnPositionedModifierHelpers {
        fun onGloballyPositioned(
            self: OnPositionedModifier,
            onGloballyPositioned: (LayoutCoordinates) -> Unit
        ): OnPositionedModifier {
            return self.updateComposeModifier {
                applyOnGloballyPositioned(onGloballyPositioned)
            }
        }

        private fun Modifier.applyOnGloballyPositioned(
            onGloballyPositioned: (LayoutCoordinates) -> Unit
        ): Modifier {
            // Compose calls the lambda with this node's LayoutCoordinates after layout whenever
            // its position in the window may have changed, so it can run many times and should
            // stay cheap.
            return onGloballyPositioned(onGloballyPositioned)
        }
    }
}
