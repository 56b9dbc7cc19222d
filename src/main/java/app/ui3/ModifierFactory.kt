package app.ui3

import app.ui.layout.ModifierChain

/**
 * Adds no members; the companion lets `ModifierFactory` itself serve as an instance.
 */
interface ModifierFactory : ModifierChain {

    // Shared instance; every modifier operation is forwarded to a ModifierWrapper2.
    companion object DefaultModifierFactory : ModifierFactory by ModifierWrapper2()
}
