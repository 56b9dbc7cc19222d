package com.teldevo.feature.conversation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent
import com.teldevo.feature.conversation.ConversationViewModel.State as ConversationState
import app.ui.layout.AnimatedColumnScope
import layout.AppColumn

/**
 * The whole conversation screen: the message list (newest at the bottom) with the actions below it,
 * and the discount tooltip of an offer card while one is open.
 */
@Composable
internal fun ConversationScreen(
    state: ConversationState,
    eventCallback: (ConversationEvent) -> Unit,
) {
    val listState = rememberLazyListState()
    // The list is laid out in reverse, so the newest message comes first.
    val items = remember(state.messages) { mutableStateOf(state.messages.asReversed().toMutableList()) }

    LaunchedEffect(state.scrollToItemId, items.value) {
        val index = items.value.indexOfFirst { it.trackingKey == state.scrollToItemId }
        if (state.scrollToItemId != null && index >= 0) {
            listState.animateScrollToItem(index)
            // Reversed, the list puts the item at its bottom edge: it moves up to the top edge, so the newer items
            // below it (an answer's offers) show too.
            listState.layoutInfo.run {
                visibleItemsInfo.firstOrNull { it.index == index }?.let {
                    listState.animateScrollBy((it.offset + it.size - (viewportEndOffset - afterContentPadding)).toFloat())
                }
            }
        }
    }

    AppColumn(
        modifier = Modifier.fillMaxSize(),
        content = { ConversationListContent(listState, items, eventCallback, state).invoke(AnimatedColumnScope(this)) },
    )

    state.discountInfoMessage?.let { message ->
        AlertDialog(
            onDismissRequest = { eventCallback(ConversationEvent.HideDiscountInfo) },
            confirmButton = {
                TextButton(onClick = { eventCallback(ConversationEvent.HideDiscountInfo) }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            text = { Text(message) },
        )
    }
}
