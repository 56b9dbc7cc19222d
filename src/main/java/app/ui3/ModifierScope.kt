package app.ui3

import app.ui.modifier.BackgroundModifier
import app.ui.modifier.BorderModifier
import app.ui.modifier.GraphicsModifier
import app.ui.modifier.SizeModifier

/**
 * Modifier scope whose default instance delegates to [ImageModifier].
 */
interface ModifierScope :
    SizeModifier,
    BackgroundModifier,
    BorderModifier,
    GraphicsModifier {

    /**
     * Singleton default scope; every member forwards to one shared [ImageModifier], so all callers
     * of Default use that same instance.
     */
    companion object Default : ModifierScope by ImageModifier()
}
