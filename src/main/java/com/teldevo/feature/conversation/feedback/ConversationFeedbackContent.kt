/*
 * Renders the conversation feedback screen as Compose UI driven entirely by the view model's
 * State. showFeedbackScreen resolves the top bar title from the current content, then hands
 * showScaffold a content lambda that picks the form or the thank-you screen. ScaffoldContent draws
 * the top bar and padded body, and FormInputContent draws the text field. The only state kept here
 * is the remembered collapsing state, and every user action leaves through eventCallback as a
 * Submit, Close or InputChange event.
 */
package com.teldevo.feature.conversation.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.resources.StringResourceIds
import com.teldevo.R
import components.HtgImage
import components.HtgImageSource
import theme.HtgTheme
import layout.HtgBox
import layout.HtgColumn
import app.ui3.SizedSpacer as VerticalSpacer
import app.ui3.Button as createButton
import app.ui3.rememberTopBarScrollBehavior as rememberCollapsingState

internal object ConversationFeedbackContent {

    @Composable
    fun showFeedbackScreen(
        state: ConversationFeedbackViewModel.State,
        eventCallback: (ConversationFeedbackViewModel.Event) -> Unit = {}
    ) {

        // The title follows the content, so moving from Form to Idle also switches the top bar to
        // the thank-you title.
        val title = stringResource(id = state.content.titleResource())

        ConversationFeedbackContent.showScaffold(
            topBarTitle = title,
            eventCallback = eventCallback,
            content = {
                when (val content = state.content) {
                    is ConversationFeedbackViewModel.FormContent.Form -> showForm(content, eventCallback)
                    ConversationFeedbackViewModel.FormContent.Idle -> showDoneScreen(eventCallback)
                }
            })

    }

    /**
     * This when is an expression, so it must cover every FormContent case, and a new case needs a
     * branch here and in showFeedbackScreen.
     */
    @Composable
    private fun ConversationFeedbackViewModel.FormContent.titleResource() = when (this) {
        is ConversationFeedbackViewModel.FormContent.Form -> StringResourceIds.app_conversation_feedback_title
        ConversationFeedbackViewModel.FormContent.Idle -> StringResourceIds.app_conversation_feedback_thankyou
    }

    @Composable
    fun showForm(
        form: ConversationFeedbackViewModel.FormContent.Form,
        eventCallback: (ConversationFeedbackViewModel.Event) -> Unit,
    ) {
        HtgColumn {
            // Weight 1f gives the input box all the leftover height, which keeps the submit button
            // pinned to the bottom of the column.
            HtgBox(
                modifier = Modifier.weight(1f)
            ) {
                FormInputContent(form, eventCallback).renderInput(this@HtgBox)
            }
            VerticalSpacer(height = HtgTheme.spacing.medium)
            // The button is disabled while form.isSendEnabled is false, so Submit is only sent
            // when the view model allows it.
            createButton(
                text = stringResource(id = StringResourceIds.app_conversation_feedback_submit),
                modifier = Modifier.fillMaxWidth(),
                enabled = form.isSendEnabled,
                onClick = {
                    eventCallback.invoke(ConversationFeedbackViewModel.Event.Submit)
                })
        }
    }


    @Composable
    fun showScaffold(
        topBarTitle: String,
        eventCallback: (ConversationFeedbackViewModel.Event) -> Unit,
        content: @Composable BoxScope.() -> Unit
    ) {
        // This one state object is shared. Its nestedScrollConnection below receives the scroll
        // deltas, and ScaffoldContent passes it to the top bar, so the bar collapses as the
        // content scrolls.
        val collapsingState = rememberCollapsingState(true)
        HtgBox(modifier = Modifier.fillMaxSize().background(HtgTheme.colors.background.primary)) {
            // The navigation bar and IME insets are applied here so the bottom button stays above
            // the system bar and rises with the keyboard.
            HtgColumn(
                modifier = Modifier.fillMaxSize()
                    .navigationBarsPadding()
                    .windowInsetsPadding(WindowInsets.ime)
                    .nestedScroll(collapsingState.nestedScrollConnection),
            ) {
                ScaffoldContent(
                    topBarTitle,
                    collapsingState,
                    eventCallback,
                    content
                ).renderContent(this)
            }
        }
    }

    @Composable
    fun showDoneScreen(eventCallback: (ConversationFeedbackViewModel.Event) -> Unit) {
        HtgColumn {
            HtgImage(
                source = HtgImageSource.Resource(R.drawable.ic_check_circle),
                modifier = Modifier.size(120.dp),
                contentDescription = ""
            )
            // The weighted spacer takes the remaining height and pushes the done button to the
            // bottom, as in the form layout.
            VerticalSpacer(
                modifier = Modifier.weight(1f),
                height = HtgTheme.spacing.large
            )
            createButton(
                text = stringResource(id = StringResourceIds.app_conversation_feedback_done),
                modifier = Modifier.fillMaxWidth(),
                onClick = { eventCallback(ConversationFeedbackViewModel.Event.Close) })
        }
    }

}
