/*
 * Lays out the screen frame inside the caller's column: the top bar first, then a box that holds
 * the caller's content. The CollapsingState is the same object that showScaffold attaches to the
 * column's nestedScroll, which is how scrolling in the content reaches the bar. The close button
 * here and the button on the done screen both send the same Close event.
 */
package com.teldevo.feature.conversation.feedback

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import theme.HtgTheme
import layout.HtgBox
import app.ui3.ButtonContent
import app.ui3.CollapsingState
import app.ui3.topBarWithTitle

/**
 * Collapsing top bar with a close button, followed by the padded screen content.
 */
internal class ScaffoldContent(
    private val title: String,
    private val collapsingState: CollapsingState,
    private val eventCallback: (ConversationFeedbackViewModel.Event) -> Unit,
    private val content: @Composable (BoxScope.() -> Unit),
) {

    private fun onDoneClick(eventCallback: (ConversationFeedbackViewModel.Event) -> Unit) {
        eventCallback.invoke(ConversationFeedbackViewModel.Event.Close)
    }

    @Composable
    fun renderContent(scope: ColumnScope) {

        with(scope) {

            // A zIndex of 1 draws the bar above the content box that follows it in the column.
            topBarWithTitle(
                modifier = Modifier.statusBarsPadding().zIndex(1.0f),
                title = title,
                scrollBehaviour = collapsingState,
                navigationButton = ButtonContent.rememberSecondaryButton {
                    onDoneClick(eventCallback)
                },
            )

            HtgBox(
                modifier = Modifier.padding(HtgTheme.spacing.medium),
                content = content
            )
        }

    }

}
