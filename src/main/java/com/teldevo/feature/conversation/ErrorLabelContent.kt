/*
 * Shows the welcome text of a FailureItem as clickable annotated text, padded with the content
 * spacing and coloured with the primary text colour from CompositionLocals.
 */
package com.teldevo.feature.conversation

import androidx.compose.runtime.Composable
import com.teldevo.feature.conversation.ConversationContract.FailureItem
import design.ClickableAnnotatedText
import app.ui3.ExtendedModifier
import app.theme2.CompositionLocals

internal class ErrorLabelContent(
    private val failure: FailureItem,
) {

    @Composable
    internal fun RenderErrorLabel() {
        // The with block lets welcomeText resolve to the failure's property.
        with(failure) {
            ClickableAnnotatedText(
                content = welcomeText,
                modifier = ExtendedModifier.padding(CompositionLocals.spacing.contentSpacing),
                color = CompositionLocals.colors.textPrimary,
            )
        }
    }
}
