package com.teldevo.feature.conversation.feedback

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.theme5.dimensions
import app.ui.layout.HtgBox
import app.ui3.ButtonContent
import app.ui3.CollapsingState
import app.ui3.topBarColors
import app.ui3.topBarWithTitle

/**
 * Collapsing top bar with a close button, followed by the padded screen content.
 */
class ScaffoldContent(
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

            topBarWithTitle(
                contentModifier = Modifier.statusBarsPadding().zIndex(1.0f),
                title = title,
                collapsingState = collapsingState,
                buttonContent = ButtonContent.create(onDoneClick = {
                    onDoneClick(eventCallback)
                }),
                colors = collapsingState.topBarColors(),
            )

            HtgBox(
                modifier = Modifier.padding(dimensions().contentPadding),
                content = content
            )
        }

    }

}
