package com.teldevo.feature.conversation

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.layout.AnimatedColumnScope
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
