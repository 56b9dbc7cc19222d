/*
 * Makes content scroll vertically with a caller-held ScrollState, which keeps the position and
 * lets other code read or move it.
 */
package app.ui.modifier

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.verticalScroll

interface VerticalScrollModifier : TaggedModifier {
    fun VerticalScrollModifier.verticalScroll(
        state: ScrollState,
        enabled: Boolean = true,
        flingBehavior: FlingBehavior? = null,
        reverse: Boolean = false
    ): VerticalScrollModifier = updateComposeModifier {
        // reverse maps to reverseScrolling. A null flingBehavior falls back to Compose's default
        // fling.
        this.verticalScroll(
            state = state,
            enabled = enabled,
            flingBehavior = flingBehavior,
            reverseScrolling = reverse
        )
    }
}
