/*
 * Renders the support chat header: a title, a vertical spacer, then a description, with both
 * strings read from app resources through the composer. render does the drawing, and invoke adapts
 * the untyped ComposableContent call by casting its three arguments and delegating to render. The
 * calls must run in this fixed order on the same composer, because each one writes the next piece
 * of the group being composed.
 */
package app.chat

import androidx.compose.runtime.Composer
import app.resources.AppResources
import app.theme2.ComposeResources
import app.theme2.CompositionLocals
import app.theme5.ThemeFonts
import app.ui.layout.AnimatedColumnScope
import app.ui3.ClickableStringDefaults
import app.ui3.SizedSpacer
import compose.ComposableContent

internal object ChatHeaderContent : ComposableContent {

    fun render(
        scope: AnimatedColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer allows skipping: reuse the previous group
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            // With changed = 0x10, the expression 0x10 and 0x51 gives 0x10, so the group is
            // skipped if the composer also allows skipping; with changed = 0x11 the result is
            // 0x11, so everything is redrawn. Returning right after skipToGroupEnd keeps anything
            // else from being written into the skipped group.
            composer.skipToGroupEnd()
            return
        }
        // The lookup takes the composer, so the title string is resolved inside the current
        // composition.
        val title = ComposeResources.getString(
            AppResources.StringResourceIds.app_support_chat_header_title,
            composer,
            0,
        )
        ClickableStringDefaults(
            text = title,
            style = CompositionLocals.getFonts(
                composer,
                CompositionLocals.NO_FLAGS,
            ).titleStyle(),
            composer = composer,
            changed = 0,
            changed1 = 506,
        )
        // Zero width with a height from the focus manager's spacerSize, so only the vertical gap
        // varies.
        SizedSpacer.draw(
            modifier = null,
            heightDp = CompositionLocals.getSpacing(
                composer,
                CompositionLocals.NO_FLAGS,
            ).spacerSize(),
            widthDp = 0.0f,
            composer = composer,
            changed = 0,
            changed1 = 3,
        )
        // The description goes through the same resource lookup as the title, after the spacer.
        val description = ComposeResources.getString(
            AppResources.StringResourceIds.app_support_chat_header_description,
            composer,
            0,
        )
        // descriptionStyle from the fonts local is passed as warningStyle's textAlign argument,
        // and the returned style is applied to the text.
        ClickableStringDefaults(
            text = description,
            style = ThemeFonts.warningStyle(
                textAlign = CompositionLocals.getFonts(
                    composer,
                    CompositionLocals.NO_FLAGS,
                ).descriptionStyle(),
                composer = composer,
                changed = 0,
            ),
            composer = composer,
            changed = 0,
            changed1 = 506,
        )
    }

    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        // A wrong argument type makes these casts throw ClassCastException, and changed must be a
        // Number so it can become an Int.
        val scope = scope as AnimatedColumnScope
        val composer = composer as Composer
        val changed = (changed as Number).toInt()
        render(scope, composer, changed)
        // The interface returns Any, so Unit is returned once render has finished.
        return Unit
    }
}
