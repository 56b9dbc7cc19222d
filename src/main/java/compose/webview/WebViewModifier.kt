package compose.webview

import androidx.compose.ui.Modifier
import app.ui.modifier.SizeModifier
import app.ui.modifier.WindowInsetsModifier
import app.ui.modifier.composeModifierOf

/**
 * Size and window-insets calls return this type, so they chain; the companion lets callers start
 * from WebViewModifier itself.
 */
interface WebViewModifier : SizeModifier<WebViewModifier>, WindowInsetsModifier<WebViewModifier> {
    /**
     * Builds the Compose [Modifier] for this modifier.
     */
    fun toComposeModifier(): Modifier = composeModifierOf(this)

    /**
     * The default [WebViewModifier], backed by an empty Compose [Modifier].
     */
    companion object Default : WebViewModifier by CompositionWebViewModifierImpl()
}
