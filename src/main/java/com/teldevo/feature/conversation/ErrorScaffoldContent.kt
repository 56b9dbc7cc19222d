/*
 * Shows a FailureItem's text by delegating to ErrorLabelContent, wrapped in a SelectableContainer
 * around the label.
 */
package com.teldevo.feature.conversation

import androidx.compose.runtime.Composable
import com.teldevo.feature.conversation.ConversationContract.FailureItem
import layout.SelectableContainer

internal class ErrorScaffoldContent(
    private val failure: FailureItem,
) {

    @Composable
    internal fun RenderErrorScaffold() {
        SelectableContainer {
            ErrorLabelContent(
                failure = failure,
            ).RenderErrorLabel()
        }
    }
}
