/*
 * Builds a conversation screen section: a top bar with the given title and a single text-only
 * clear action, followed by a box that hosts the supplied inner content. Callers invoke it with an
 * AnimatedColumnScope, and invoke forwards to the Content extension, so both parts are emitted
 * into that column in order, bar first. Tapping the clear action goes through emitClearClicked,
 * which reports ResetConversation through the event callback given at construction.
 */
package com.teldevo.feature.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import app.ui.material.IconDrawables
import com.teldevo.R
import kotlinx.collections.immutable.persistentListOf
import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent
import app.ui3.CollapsingState
import app.ui3.TopBarActionItem
import app.ui3.topBarActionItem
import app.ui3.topBarWithTitle
import content.ComposableContent
import app.ui.layout.AnimatedColumnScope
import app.ui.layout.BoxScopeModifiers
import layout.HtgBox
import layout.HtgModifier
import app.resources.StringResourceIds
import theme.getString

internal class ClearButtonContent(
    private val eventCallback: (ConversationEvent) -> Unit,
    private val title: String,
    private val scrollBehavior: CollapsingState,
    private val height: Float,
    private val content: ComposableContent<BoxScopeModifiers>,
) : ComposableContent<AnimatedColumnScope> {
    /**
     * Always sends the same ResetConversation event, with no state checked first.
     */
    private fun emitClearClicked(eventCallback: (ConversationEvent) -> Unit) {
        eventCallback(ConversationEvent.ResetConversation)
    }

    @Composable
    fun AnimatedColumnScope.Content() {
        // The action's click lambda is remembered keyed on eventCallback, so it is recreated only
        // when a different callback arrives.
        topBarWithTitle(
            modifier = with(HtgModifier) { HtgModifier.wrapContentSize().alpha(1.0f) },
            title = title,
            scrollBehaviour = scrollBehavior,
            actionItems = persistentListOf<TopBarActionItem>(
                topBarActionItem(
                    IconDrawables.of(R.drawable.ic_close_24dp),
                    getString(StringResourceIds.app_conversation_clear_button),
                    TopBarActionItem.Visibility.Always,
                    TopBarActionItem.ActionType.TextOnly,
                    remember(eventCallback) { { emitClearClicked(eventCallback) } }
                )
            ),
            // height is the top bar's elevation in dp (a Dp's raw value).
            elevation = Dp(height),
        )
        // The inner content receives BoxScopeModifiers that wrap this box's scope.
        HtgBox {
            content.invoke(BoxScopeModifiers(this))
        }
    }

    @Composable
    override fun invoke(scope: AnimatedColumnScope) {
        scope.Content()
    }
}
