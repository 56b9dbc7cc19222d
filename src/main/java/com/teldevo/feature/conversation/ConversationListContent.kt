/*
 * Renders the conversation as a reversed lazy column filled from the items state, followed by the
 * actions area driven by the view-model state. buildConversationItems walks one snapshot of the
 * list, picks a renderer for each item kind and places spacer dividers around the items.
 * ConversationDivider sizes each spacer from a neighbouring item, preferring the earlier one.
 */
package com.teldevo.feature.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiFailure
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiLoading
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiOffers
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiText
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiWelcome
import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent
import com.teldevo.feature.conversation.ConversationViewModel.ConversationHistory
import com.teldevo.feature.conversation.ConversationViewModel.ConversationItem
import com.teldevo.feature.conversation.ConversationViewModel.State as ConversationState
import com.teldevo.feature.conversation.ConversationViewModel.ConversationTimeout
import com.teldevo.feature.conversation.ConversationViewModel.ConversationUserText
import app.ui3.SizedSpacer
import content.ComposableContent
import app.ui.layout.AnimatedColumnScope
import app.ui.layout.DividerLazyScope
import app.ui.layout.LazyDividerInfo as DividerLineAppearance
import app.ui.layout.LazyListDividerOptions
import layout.HtgLazyColumn
import layout.HtgModifier
import theme.HtgTheme
import androidx.compose.foundation.layout.fillMaxWidth

internal class ConversationListContent(
    private val listState: LazyListState,
    private val items: MutableState<MutableList<ConversationItem>>,
    private val eventCallback: (ConversationEvent) -> Unit,
    private val state: ConversationState,
) : ComposableContent<AnimatedColumnScope> {
    @Composable
    fun AnimatedColumnScope.Content() {
        // The lazy content lambda is remembered on the state holder and the callback, not on the
        // list value, so the current list is read each time the lambda runs.
        HtgLazyColumn(
            modifier = with(HtgModifier) { HtgModifier.fillMaxWidth().weight(1.0f) },
            state = listState,
            contentPadding = PaddingValues(
                vertical = HtgTheme.spacing.medium
            ),
            reverseLayout = true,
            verticalArrangement = Arrangement.Top,
            content = remember(items, eventCallback) {
                { lazyScope: DividerLazyScope ->
                    buildConversationItems(items, eventCallback, lazyScope)
                }
            }
        )
        // Emitted after the list in the same column, so it follows the list in layout order.
        showActions(state, eventCallback)
    }

    private fun buildConversationItems(
        items: MutableState<MutableList<ConversationItem>>,
        eventCallback: (ConversationEvent) -> Unit,
        lazyScope: DividerLazyScope
    ) {
        // The key, content type and row lambdas all index into this one list, so they agree even
        // if the state later receives a new list.
        val list = items.value
        // Default divider options are created fresh on each build; their beforeFirst and afterLast
        // flags decide whether the outer spacers appear.
        val dividerInfo = LazyListDividerOptions()
        lazyScope.items(
            count = list.size,
            key = { index -> itemKey(list[index]) },
            contentType = { index -> itemType(list[index]) },
        ) { index ->
            val item = list[index]
            // Spacers go before the first item, between items and after the last one
            if (dividerInfo.beforeFirst && index == 0) {
                // The leading spacer has only a next item, so the first item sets its height.
                ConversationDivider(
                    DividerLineAppearance(
                        next = item,
                        options = dividerInfo
                    )
                )
            }
            when (item) {
                is ConversationAiWelcome -> showWelcome(item)
                is ConversationUserText -> showUserMessage(item)
                is ConversationAiText -> showTextMessage(item, eventCallback)
                is ConversationAiOffers -> showOffersMessage(
                    item,
                    eventCallback
                )

                is ConversationAiFailure -> showAiFailure(item, eventCallback)
                is ConversationAiLoading -> showItem(item)
                is ConversationTimeout -> showLoadingIndicatorContent()
                is ConversationHistory -> showHistory(eventCallback)
            }
            // Each gap between two items is drawn once, by the earlier item. For three items,
            // index 0 may get a leading spacer plus the 0–1 gap, index 1 gets the 1–2 gap, and
            // index 2 gets a trailing spacer if afterLast is set. getOrNull cannot return null
            // here because index is below the last position.
            if (index < list.size - 1) {
                ConversationDivider(
                    DividerLineAppearance(
                        item,
                        list.getOrNull(index + 1),
                        dividerInfo
                    )
                )
            } else if (dividerInfo.afterLast) {
                // The trailing spacer carries only previous, so the last item sets its height.
                ConversationDivider(
                    DividerLineAppearance(
                        previous = item,
                        options = dividerInfo
                    )
                )
            }
        }
    }

    // Vertical gap whose height depends on the kind of the neighbouring item.
    @Composable
    private fun ConversationDivider(appearance: DividerLineAppearance<ConversationItem>) {
        // Offers get the large gap. A loading item without a header gets the small gap, so the gap
        // tightens while nothing is shown yet.
        val height = when (val item = appearance.previous ?: appearance.next) {
            is ConversationAiOffers -> HtgTheme.spacing.large
            is ConversationAiLoading -> if (item.hasHeader) {
                HtgTheme.spacing.medium
            } else {
                HtgTheme.spacing.small
            }

            else -> HtgTheme.spacing.medium
        }
        // Because previous wins over next, a text item followed by offers gets the medium gap,
        // while offers followed by text gets the large one.
        SizedSpacer(height = height)
    }

    /**
     * Row keys come from the item's trackingKey, which the lazy column uses to follow each row
     * across list changes.
     */
    private fun itemKey(it: ConversationItem): Any = it.trackingKey

    /**
     * The content type is the item object itself, so two rows share a type only when their items
     * are equal.
     */
    private fun itemType(it: ConversationItem): Any = it

    /**
     * Entry point for ComposableContent; it runs Content with the given column scope as receiver.
     */
    @Composable
    override fun invoke(scope: AnimatedColumnScope) {
        scope.Content()
    }
}
