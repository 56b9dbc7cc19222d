package compose.webview

import androidx.compose.ui.Modifier
import app.ui.modifier.SizeModifier
import app.ui.modifier.WindowInsetsModifier
import app.ui.modifier.toModifier

/**
 * Size and window-insets calls, chained in any order; the companion lets callers start
 * from WebViewModifier itself.
 */
interface WebViewModifier : SizeModifier, WindowInsetsModifier {
    /**
     * Builds the Compose [Modifier] for this modifier.
     */
    fun toComposeModifier(): Modifier = toModifier()

    /**
     * The default [WebViewModifier], backed by an empty Compose [Modifier].
     */
    companion object Default : WebViewModifier by CompositionWebViewModifierImpl()
}
