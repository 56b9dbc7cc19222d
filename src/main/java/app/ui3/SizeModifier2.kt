package app.ui3

import app.ui.modifier.SizeModifier

/**
 * Size modifier of a tab.
 */
interface SizeModifier2 : SizeModifier {
    // Lets the interface itself serve as the empty starting value.
    companion object : SizeModifier2 by TabModifierImpl()
}
