/*
 * Renders the feedback text field as a controlled input. It shows form.input from the current
 * State and reports every edit as an InputChange that carries the full new text. Typed text
 * appears on screen only once the view model writes it back into form.input and the screen
 * recomposes.
 */
package com.teldevo.feature.conversation.feedback

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.StringResourceIds
import app.ui3.OutlinedTextFieldString

internal class FormInputContent(
    private val form: ConversationFeedbackViewModel.FormContent.Form,
    private val eventCallback: (ConversationFeedbackViewModel.Event) -> Unit
) {

    private fun onTextChanged(
        eventCallback: (ConversationFeedbackViewModel.Event) -> Unit, text: String
    ) {
        eventCallback.invoke(ConversationFeedbackViewModel.Event.InputChange(input = text))
    }

    @Composable
    fun renderInput(scope: BoxScope) {

        with(scope) {

            OutlinedTextFieldString(
                modifier = Modifier.fillMaxWidth(),
                value = form.input,
                placeholder = stringResource(id = StringResourceIds.app_conversation_feedback_input_placeholder),
                onValueChange = {
                    onTextChanged(eventCallback, it)
                },
                singleLine = false,
                maxLines = 8)

        }

    }

}
