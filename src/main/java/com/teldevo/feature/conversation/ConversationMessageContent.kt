package com.teldevo.feature.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.layout.AnimatedColumnScope
import app.ui.layout.BoxScopeModifiers
import app.ui.layout.LazyListDividerOptions
import app.ui3.OutlinedTextFieldString
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiFailure
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiLoading
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiOffers
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiWelcome
import com.teldevo.feature.conversation.ConversationViewModel.ConversationUserText
import com.teldevo.feature.conversation.ConversationViewModel.State as ConversationState
import layout.HtgBox
import layout.HtgColumn
import theme.stringResource
import theme.subdued
import com.teldevo.R
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiText
import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent
import com.teldevo.feature.conversation.ConversationViewModel.MessageRating
import components.HtgText
import layout.HtgRow
import theme.HtgTheme
import theme.highlighted

/** An AI message's text in the body style; a highlighted one in the brand colour, semi-bold. */
@Composable
internal fun AnimatedColumnScope.showStyled(annotatedString: String, highlighted: Boolean) {
    HtgText(
        text = annotatedString,
        style = if (highlighted) HtgTheme.typography.body.highlighted() else HtgTheme.typography.body,
    )
}

/**
 * The rating row under an AI message: thumbs up and thumbs down, the one matching the message's
 * rating filled. A tap sends Positive- or NegativeMessageRatingClick for this message.
 */
@Composable
internal fun AnimatedColumnScope.showMessageRow(
    item: ConversationAiText,
    eventCallback: (ConversationEvent) -> Unit,
) {
    HtgRow(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { eventCallback(ConversationEvent.PositiveMessageRatingClick(item)) }) {
            Icon(
                painterResource(if (item.messageRating == MessageRating.POSITIVE) R.drawable.ic_like_filled else R.drawable.ic_like),
                contentDescription = null,
                modifier = Modifier.size(HtgTheme.spacing.large),
            )
        }
        IconButton(onClick = { eventCallback(ConversationEvent.NegativeMessageRatingClick(item)) }) {
            Icon(
                painterResource(if (item.messageRating == MessageRating.NEGATIVE) R.drawable.ic_dislike_filled else R.drawable.ic_dislike),
                contentDescription = null,
                modifier = Modifier.size(HtgTheme.spacing.large),
            )
        }
    }
}

/** The assistant's greeting that opens a conversation, with its suggestion of what to try. */
@Composable
internal fun showWelcome(item: ConversationAiWelcome) {
    HtgColumn(Modifier.fillMaxWidth()) {
        HtgText(stringResource(R.string.app_conversation_welcome_message_greeting), style = HtgTheme.typography.title)
        HtgText(stringResource(R.string.app_conversation_welcome_message_try_things), style = HtgTheme.typography.body.subdued())
    }
}

/** The user's own message: a bubble at the end of the row. */
@Composable
internal fun showUserMessage(item: ConversationUserText) {
    HtgBox(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        HtgText(
            text = item.message,
            modifier = Modifier
                .background(HtgTheme.colors.background.secondary, HtgTheme.shapes.medium)
                .padding(HtgTheme.spacing.small),
        )
    }
}

/** An AI text reply: its text and rating row (ConversationScreenContent). */
@Composable
internal fun showTextMessage(item: ConversationAiText, eventCallback: (ConversationEvent) -> Unit) {
    ConversationScreenContent(item, eventCallback).RenderConversationScreen()
}

/** An AI reply with offers: a spinner while they load, then the offer cards in a horizontal row. */
@Composable
internal fun showOffersMessage(item: ConversationAiOffers, eventCallback: (ConversationEvent) -> Unit) {
    if (item.isLoading && item.uiOffers.isEmpty()) {
        CircularProgressIndicator()
        return
    }
    val offers = item.uiOffers
    val options = LazyListDividerOptions()
    LazyRow(Modifier.fillMaxWidth()) {
        items(offers.size) { index ->
            ConversationItemsContent(offers, options, offers, eventCallback, item).RenderItem(this, index)
        }
    }
}

/** A failed AI reply: the error row and its retry button (ErrorBoxContent). */
@Composable
internal fun showAiFailure(item: ConversationAiFailure, eventCallback: (ConversationEvent) -> Unit) {
    HtgBox(Modifier.fillMaxWidth()) {
        ErrorBoxContent(eventCallback, item).RenderErrorBox(BoxScopeModifiers(this))
    }
}

/** An AI reply still on its way: the assistant's name when it has a header, then a spinner. */
@Composable
internal fun showItem(item: ConversationAiLoading) {
    HtgColumn {
        if (item.hasHeader) {
            HtgText(stringResource(R.string.app_conversation_receiver_name), style = HtgTheme.typography.caption.subdued())
        }
        CircularProgressIndicator(Modifier.size(HtgTheme.spacing.large))
    }
}

/** The end of a timed-out session: the timeout message. */
@Composable
internal fun showLoadingIndicatorContent() {
    HtgText(
        text = stringResource(R.string.app_conversation_session_timeout_message),
        modifier = Modifier.fillMaxWidth(),
        style = HtgTheme.typography.caption.subdued(),
    )
}

/** The marker above earlier messages restored from history. */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun showHistory(eventCallback: (ConversationEvent) -> Unit) {
    HtgText(
        text = stringResource(R.string.app_conversation_view_history_label),
        modifier = Modifier.fillMaxWidth(),
        style = HtgTheme.typography.caption.subdued(),
    )
}

/**
 * The input row under the conversation: the message field (InputChange on each edit) and the
 * send button, enabled while the state allows sending (SendMessage).
 */
@Composable
internal fun showActions(state: ConversationState, eventCallback: (ConversationEvent) -> Unit) {
    HtgRow(Modifier.fillMaxWidth().padding(HtgTheme.spacing.small), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextFieldString(
            value = state.input,
            onValueChange = { eventCallback(ConversationEvent.InputChange(it)) },
            modifier = Modifier.weight(1f),
            placeholder = stringResource(R.string.app_conversation_input_placeholder),
            maxLines = 4,
        )
        IconButton(onClick = { eventCallback(ConversationEvent.SendMessage) }, enabled = state.isSendEnabled) {
            Icon(
                painterResource(if (state.isSendEnabled) R.drawable.ic_send_message_filled else R.drawable.ic_send_message_empty),
                contentDescription = null,
            )
        }
    }
}
