/*
 * Routes Compose window-inset handling through the tagged chain. The padding functions pad content
 * by the system bars, navigation bars, status bars, the keyboard, or a given WindowInsets.
 * Compose's inset padding also consumes the insets it applies, so nested calls do not pad twice.
 */
package app.ui.modifier

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding

interface WindowInsetsModifier : TaggedModifier {

    /**
     * Consumes the insets without padding, so inset padding in descendants skips them; call it
     * where an ancestor has already made room for these insets.
     */
    fun WindowInsetsModifier.consumeWindowInsets(insets: WindowInsets): WindowInsetsModifier =
        updateComposeModifier {
            this.consumeWindowInsets(insets)
        }

    fun WindowInsetsModifier.imePadding(): WindowInsetsModifier = updateComposeModifier {
        this.imePadding()
    }

    fun WindowInsetsModifier.navigationBarsPadding(): WindowInsetsModifier = updateComposeModifier {
        this.navigationBarsPadding()
    }

    fun WindowInsetsModifier.statusBarsPadding(): WindowInsetsModifier = updateComposeModifier {
        this.statusBarsPadding()
    }

    fun WindowInsetsModifier.systemBarsPadding(): WindowInsetsModifier = updateComposeModifier {
        this.systemBarsPadding()
    }

    fun WindowInsetsModifier.windowInsetsPadding(insets: WindowInsets): WindowInsetsModifier =
        updateComposeModifier {
            this.windowInsetsPadding(insets)
        }
}
