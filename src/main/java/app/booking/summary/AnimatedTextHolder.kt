/*
 * Exposes the annotated-text renderer as a lambda with an AnimatedContentScope receiver, so it can
 * be passed directly as animated content.
 */
package app.booking.summary

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.ui.text.CustomAnnotatedString

object AnimatedTextHolder {

    val content: @Composable AnimatedContentScope.(CustomAnnotatedString) -> Unit =
        { text ->
            AnimatedTextContent.renderContent(this, text)
        }
}
