package app.ui3

import app.ui.modifier.SizeModifier

/**
 * The type parameter makes size calls return SizeModifier2, so they chain.
 */
interface SizeModifier2 : SizeModifier<SizeModifier2> {
    // Lets the interface itself serve as the empty starting value.
    companion object : SizeModifier2 by TabModifierImpl()
}
