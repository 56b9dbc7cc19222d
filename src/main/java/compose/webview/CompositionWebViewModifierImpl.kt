/*
 * Holds a Compose Modifier as a WebViewModifier; withComposeModifier returns a new copy holding
 * another modifier, and getWrappedModifier hands back the held one.
 */
package compose.webview

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

/**
 * [WebViewModifier] that wraps the given [composeModifier].
 */
internal data class CompositionWebViewModifierImpl(
    override val composeModifier: Modifier = Modifier,
) : WebViewModifier,  ModifierElement {
    /**
     * copy leaves this instance unchanged, so the shared default behind WebViewModifier's
     * companion keeps its empty modifier.
     */
    override fun withComposeModifier(newComposeModifier: Modifier): ModifierWrapper =
        copy(composeModifier = newComposeModifier)
    override fun getWrappedModifier(): Modifier = composeModifier

}
