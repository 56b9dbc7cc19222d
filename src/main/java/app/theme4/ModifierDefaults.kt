package app.theme4

import app.ui.modifier.GraphicsModifier
import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier

/**
 * Combines size, padding and graphics operations, chained in any order.
 */
interface ModifierDefaults :
    SizeModifier,
    PaddingModifier,
    GraphicsModifier {

    // Default instance; every operation is delegated to a GradientModifier.
    companion object : ModifierDefaults by GradientModifier()
}
