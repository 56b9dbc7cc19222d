/*
 * Shows the message that a support chat session has ended. render reads the message from resources
 * and draws it with a disabled style built on the fonts' messageStyle. invoke casts the untyped
 * box scope, composer and flags, then calls render. render uses the same skip check on changed as
 * the header content.
 */
package app.chat

import androidx.compose.runtime.Composer
import app.resources.AppResources
import app.theme2.ComposeResources
import app.theme2.CompositionLocals
import app.theme5.ThemeFonts
import app.ui.layout.BoxScopeModifiers
import app.ui3.ClickableStringDefaults
import compose.ComposableContent

internal object SessionEndedContent : ComposableContent {

    fun render(
        boxScope: BoxScopeModifiers,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer allows skipping: reuse the previous group
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            // Returning right after skipToGroupEnd lets the composer keep the earlier output and
            // stops the text from being written again.
            composer.skipToGroupEnd()
            return
        }
        val message = ComposeResources.getString(
            AppResources.StringResourceIds.app_support_chat_session_ended_message,
            composer,
            0,
        )
        // messageStyle is passed as disabledStyle's textAlign argument, and the result styles the
        // ended-session message.
        ClickableStringDefaults(
            text = message,
            style = ThemeFonts.disabledStyle(
                textAlign = CompositionLocals.getFonts(
                    composer,
                    CompositionLocals.NO_FLAGS,
                ).messageStyle(),
                composer = composer,
                changed = 0,
            ),
            composer = composer,
            changed = 0,
            changed1 = 506,
        )
    }

    override fun invoke(
        boxScope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        // The first argument must be a BoxScopeModifiers and changed must be a Number, or these
        // casts throw.
        val boxScope = boxScope as BoxScopeModifiers
        val composer = composer as Composer
        val changed = (changed as Number).toInt()
        render(boxScope, composer, changed)
        return Unit
    }
}
