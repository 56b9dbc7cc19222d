/*
 * Lays out the support chat as a top bar over a weighted, scrollable column of messages and a
 * height-capped input area. Every user action goes out through the callbacks. The state object
 * alone decides what is shown: the messages, the input text, whether sending is enabled, whether
 * input is available, and the suggestions. A launched effect keyed on the message count waits
 * until the list holds every message, then scrolls to the last one, and ChatItem picks the look of
 * each message by its type.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.material.IconDrawables
import app.ui3.Button
import app.ui3.ButtonContent
import app.ui3.ButtonStyle
import app.ui3.TopBarActionItem
import app.ui3.topBarContent
import com.teldevo.R
import components.HtgText
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first
import layout.HtgBox
import layout.HtgColumn
import layout.HtgLazyColumn
import layout.items
import theme.HtgTheme
import theme.localizedString
import theme.subdued

/**
 * The support chat: the top bar (back, clear chat), the conversation's items with the newest
 * scrolled into view, and under them [inputBar]: the suggested replies and the input, or the
 * closed chat's card once the chat takes no more messages.
 */
@Composable
fun ChatScreen(
    state: SupportChatScreenState,
    onBackClick: () -> Unit,
    onStartNewChat: () -> Unit,
    onClearChat: () -> Unit,
    onMessageChange: (String) -> Unit,
    onSendMessage: () -> Unit,
    onSuggestionClick: (ChatSuggestion) -> Unit,
    onActionClick: (String) -> Unit,
    onErrorRetryClick: (String) -> Unit,
) {
    // The clear action is always shown as text only and calls onClearChat directly, with no
    // confirmation here.
    topBarContent(
        elevation = 0.dp,
        title = localizedString(R.string.app_support_chat_title),
        navigationButton = ButtonContent.rememberPrimaryButton(onBackClick),
        actionItems = persistentListOf(
            TopBarActionItem(
                IconDrawables.of(R.drawable.ic_close),
                localizedString(R.string.app_support_chat_clear_button_label),
                TopBarActionItem.Visibility.Always,
                TopBarActionItem.ActionType.TextOnly,
                onClearChat,
            ),
        ),
    ) {
        val listState = rememberLazyListState()
        // Keyed on the count, the effect restarts when messages are added or removed, not when one
        // changes in place; a restart cancels a scroll that is still waiting.
        LaunchedEffect(state.messages.size) {
            // The effect runs before the list has laid out the new items: it waits for them, as a scroll stops at the list's end.
            snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it == state.messages.size }
            // An empty list has nothing to scroll to; with five messages the target is index 4.
            if (state.messages.isNotEmpty()) listState.animateScrollToItem(state.messages.lastIndex)
        }
        // The weight gives the list all the height left after the bar and the input area.
        HtgLazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(HtgTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(HtgTheme.spacing.medium),
        ) {
            // Ids serve as keys, so each item keeps its place and state when messages are
            // inserted; two messages with the same id would make the lazy list throw.
            items(state.messages, key = { it.id }) { ChatItem(it, onActionClick, onErrorRetryClick) }
        }
        // The input bar fills the height it is given: it gets what its input (or the closed chat's card) and each suggestion take.
        Box(Modifier.heightIn(max = (if (state.isInputAvailable) 96.dp else 176.dp) + 100.dp * state.inputSuggestions.size)) {
            // The enclosing Box caps the height: with the input shown and two suggestions the cap
            // is 96 + 2 × 100 = 296 dp, and a closed chat with no suggestions gets 176 dp. Closing
            // the card reuses onBackClick.
            inputBar(
                input = state.input,
                enabled = state.isSendEnabled,
                inputVisible = state.isInputAvailable,
                onInputChange = onMessageChange,
                onSend = onSendMessage,
                suggestions = state.inputSuggestions,
                onSuggestionClick = onSuggestionClick,
                onClosed = onBackClick,
                onStartNewChat = onStartNewChat,
            )
        }
    }
}

/** One item of the chat as the screen shows it. */
@Composable
private fun ChatItem(message: SupportChatMessage, onActionClick: (String) -> Unit, onErrorRetryClick: (String) -> Unit) {
    // Each message type has its own look; a ChatPartnerItem shows only a progress indicator.
    when (message) {
        is HeaderItem -> HtgColumn(Modifier.fillMaxWidth()) {
            HtgText(localizedString(R.string.app_support_chat_header_title), style = HtgTheme.typography.title)
            HtgText(localizedString(R.string.app_support_chat_header_description), style = HtgTheme.typography.body.subdued())
        }
        is UserMessage -> HtgBox(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            // The user's own messages sit at the end edge on a secondary background.
            HtgText(
                message.text,
                Modifier.background(HtgTheme.colors.background.secondary, HtgTheme.shapes.medium).padding(HtgTheme.spacing.small),
            )
        }
        is PartnerMessage -> HtgColumn(Modifier.fillMaxWidth()) {
            HtgText(localizedString(R.string.app_support_chat_partner_name), style = HtgTheme.typography.caption.subdued())
            HtgText(message.text)
            // Only actions of type PartnerMessageActions get a button; any other entries are
            // skipped.
            message.actions.filterIsInstance<PartnerMessageActions>().forEach { action ->
                Button(onClick = { onActionClick(action.id) }, text = action.label, style = ButtonStyle.Flat, icon = action.icon)
            }
        }
        is ErrorMessage -> HtgColumn(Modifier.fillMaxWidth()) {
            HtgText(message.text, color = HtgTheme.colors.error)
            // Retry passes back the id of this error message.
            Button(onClick = { onErrorRetryClick(message.id) }, text = message.actionLabel, style = ButtonStyle.Text)
        }
        is ChatPartnerItem -> CircularProgressIndicator(Modifier.size(HtgTheme.spacing.large))
        is DividerItem -> HtgColumn(Modifier.fillMaxWidth()) {
            // A divider marks where a chat session ended, with the session-ended text centered
            // beneath it.
            HorizontalDivider()
            HtgText(
                localizedString(R.string.app_support_chat_session_ended_message),
                Modifier.fillMaxWidth().padding(top = HtgTheme.spacing.small),
                style = HtgTheme.typography.body.subdued(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
