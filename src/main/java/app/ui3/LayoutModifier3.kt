package app.ui3

import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier

/**
 * Size and padding calls both return LayoutModifier3, so they chain in any order.
 */
interface LayoutModifier3 : SizeModifier<LayoutModifier3>, PaddingModifier<LayoutModifier3> {
    // Lets the interface itself serve as the empty starting value.
    companion object : LayoutModifier3 by LayoutModifierImpl()
}
