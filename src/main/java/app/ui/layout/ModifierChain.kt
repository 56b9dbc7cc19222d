package app.ui.layout

import app.ui.modifier.ComposeModifier

/**
 * Modifier chain type. The [Default] companion is the empty chain and hands every
 * modifier operation to a [ComposeModifierImpl].
 */
interface ModifierChain : ComposeModifier {

    /**
     * Using ModifierChain as a value means this companion, backed by one shared
     * ComposeModifierImpl.
     */
    companion object Default : ModifierChain by ComposeModifierImpl()
}
