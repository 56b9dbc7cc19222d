package app.ui3

import app.ui.modifier.FocusModifier
import app.ui.modifier.OnPositionedModifier
import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier

/**
 * Modifier interface combining size, padding, focus and positioning modifiers.
 */
interface ComposeModifier :
    SizeModifier<ComposeModifier>,
    PaddingModifier<ComposeModifier>,
    FocusModifier<ComposeModifier>,
    OnPositionedModifier {
    /**
     * The empty starting point of a modifier chain; every call is forwarded to a shared [ModifierChain].
     */
    companion object : ComposeModifier by ModifierChain()
}
