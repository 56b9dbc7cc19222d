/*
 * Adds Compose focus hooks to the tagged chain: a callback for focus-state changes and a
 * FocusRequester attachment for moving focus in code.
 */
package app.ui.modifier

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged

/** [FocusRequester] and focus state based modifiers. */
interface FocusModifier : TaggedModifier {

    fun FocusModifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): FocusModifier =
        updateComposeModifier {
            this.onFocusChanged(onFocusChanged)
        }

    /**
     * The requester needs a focusable target later in the chain.
     */
    fun FocusModifier.focusRequester(focusRequester: FocusRequester): FocusModifier = updateComposeModifier {
        this.focusRequester(focusRequester)
    }
}
