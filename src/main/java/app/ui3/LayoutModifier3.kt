package app.ui3

import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier
import app.ui.modifier.ComposeModifier
import app.ui.layout.ComposeModifierWrapper

/**
 * Size and padding calls chain in any order.
 */
interface LayoutModifier3 : SizeModifier, PaddingModifier {
    // Lets the interface itself serve as the empty starting value.
    companion object : LayoutModifier3, ComposeModifier by ComposeModifierWrapper()
}
