/*
 * Renders one line of annotated, clickable text as the body of an animated content transition,
 * filling the available width with extra-small vertical padding.
 */
package app.booking.summary

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.ui.text.CustomAnnotatedString
import app.ui3.ClickableAnnotatedText
import app.ui3.ExtendedModifier

object AnimatedTextContent {

    @Composable
    fun renderContent(scope: AnimatedContentScope, text: CustomAnnotatedString) {
        val textModifier = with(ExtendedModifier) {
            ExtendedModifier.fillMaxWidth().padding(vertical = AppTheme.spacing.spaceXs)
        }
        // maxLines = 1 caps the text at a single line, however long it is.
        ClickableAnnotatedText(
            text, modifier = textModifier, maxLines = 1,
        )
    }
}
