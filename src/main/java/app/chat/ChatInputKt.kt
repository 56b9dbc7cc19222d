/*
 * Builds the chat's bottom area. inputBar stacks a lazy list of suggestion chips above two
 * animated blocks driven by one flag: when inputVisible is true the text input shows, and when it
 * is false a closed-chat card shows with close and start-new-chat buttons. The suggestion list
 * takes keys from IndexedKeyFunction through ItemAccessor and content types from ItemTypeResolver.
 * SuggestionItemBuilder draws each row together with its spacing dividers.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.resources.StringResourceIds
import theme.HtgTheme as AppTheme
import theme.stringResource
import components.ButtonModifier
import app.ui3.ButtonStyle
import app.ui3.SizedSpacer
import app.ui3.Button as StyledButton
import layout.ColumnModifier
import app.ui.layout.DividerLazyScope
import layout.HtgColumn
import layout.HtgLazyColumn
import app.ui.layout.LazyListDividerOptions

@Composable
public fun inputBar(
    input: String,
    enabled: Boolean,
    inputVisible: Boolean,
    onInputChange: (String) -> Unit,
    onSend: () -> Unit,
    suggestions: List<ChatSuggestion>,
    onSuggestionClick: (ChatSuggestion) -> Unit,
    onClosed: () -> Unit,
    onStartNewChat: () -> Unit
) {
    HtgColumn(
        modifier = ColumnModifier
            .background(AppTheme.colors.background.primary, AppTheme.shapes.large)
            .fillMaxHeight()
            .fillMaxSize(),
        content = {
            suggestionList(suggestions, onSuggestionClick)
            AnimatedVisibility(
                visible = inputVisible,
                label = "InputAnimation",
                content = {
                    AnimatedInputContent(input, enabled, onInputChange, onSend).render(this)
                }
            )
            AnimatedVisibility(
                visible = !inputVisible,
                label = "ClosedChatCardAnimation",
                content = {
                    ClosedChatCardContent(onClosed, onStartNewChat).render(this)
                }
            )
        }
    )
}

/**
 * Two full-width buttons with a medium spacer between them: an outlined close button on top and a
 * flat start-new-chat button below, each calling its own callback.
 */
@Composable
public fun closedChatCard(
    onClosed: () -> Unit,
    onStartNewChat: () -> Unit
) {
    HtgColumn(
        modifier = ColumnModifier.padding(AppTheme.spacing.medium).fillMaxWidth(),
        content = {
            StyledButton(
                onClick = onClosed,
                text = stringResource(StringResourceIds.app_support_chat_close),
                modifier = ButtonModifier.fillMaxWidth(),
                style = ButtonStyle.PrimaryOutline
            )
            SizedSpacer(height = AppTheme.spacing.medium)
            StyledButton(
                onClick = onStartNewChat,
                text = stringResource(StringResourceIds.app_support_chat_start_chat),
                modifier = ButtonModifier.fillMaxWidth(),
                style = ButtonStyle.Flat
            )
        }
    )
}

@Composable
private fun suggestionList(
    suggestions: List<ChatSuggestion>,
    onSuggestionClick: (ChatSuggestion) -> Unit
) {
    HtgLazyColumn(
        content = {
            suggestionListContent(suggestions, onSuggestionClick)
        }
    )
}

private fun DividerLazyScope.suggestionListContent(
    suggestions: List<ChatSuggestion>,
    onSuggestionClick: (ChatSuggestion) -> Unit
) {
    val list = suggestions
    // Keys come only from the suggestion id and ignore the index, so a row keeps its state when
    // the list reorders; ids must be distinct because a lazy list rejects duplicate keys.
    val key = IndexedKeyFunction { it.id }
    // Each suggestion is its own content type
    val contentType = ItemTypeResolver(
        items = suggestions,
        typeOf = { it }
    )
    val options = LazyListDividerOptions(true)
    // The row count is the list size, and each index maps through ItemAccessor to that item's id
    // for its key.
    items(
        count = list.size,
        key = ItemAccessor(key, list),
        contentType = contentType,
        itemContent = { index ->
            SuggestionItemBuilder(
                suggestions = list,
                options = options,
                allSuggestions = suggestions,
                onSuggestionClick = onSuggestionClick
            ).renderItem(this, index)
        }
    )
}
