package app.theme4

import app.ui.modifier.GraphicsModifier
import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier

/**
 * Combines size, padding and graphics operations that all return ModifierDefaults, so calls can
 * chain.
 */
interface ModifierDefaults :
    SizeModifier<ModifierDefaults>,
    PaddingModifier<ModifierDefaults>,
    GraphicsModifier<ModifierDefaults> {

    // Default instance; every operation is delegated to a TaggedModifier.
    companion object : ModifierDefaults by TaggedModifier()
}
