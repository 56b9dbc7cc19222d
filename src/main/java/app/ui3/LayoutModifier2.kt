package app.ui3

import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier

/**
 * Combines size and padding; the companion is a default instance.
 */
interface LayoutModifier2 : SizeModifier, PaddingModifier {

    // Default instance backed by a plain ButtonModifier
    companion object : LayoutModifier2 by ButtonModifier()
}
