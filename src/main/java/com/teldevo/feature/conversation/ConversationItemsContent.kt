/*
 * Renders one offer card of a lazy list together with the spacers around it, which use width, so
 * cards are spaced side by side. RenderItem reads the card at the given index from items and may
 * draw a leading spacer. It turns the card's visibility, discount-info and details callbacks into
 * ConversationAction events sent through onItemClick. It then looks up allItems to decide whether
 * a trailing spacer is needed.
 */
package com.teldevo.feature.conversation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent as ConversationAction
import com.teldevo.feature.conversation.ConversationViewModel.OfferCard
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiOffers as OfferItem2
import app.ui3.SizedSpacer
import com.teldevo.feature.conversation.OfferCard as OfferCardContent
import app.ui.layout.AnimatedItemScope
import app.ui.layout.LazyDividerInfo
import app.ui.layout.LazyListDividerOptions
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import theme.HtgTheme
import app.tracking.impression.VisibilityState

internal class ConversationItemsContent(
    private val items: List<OfferCard>,
    private val options: LazyListDividerOptions,
    private val allItems: List<OfferCard>,
    private val onItemClick: (ConversationAction) -> Unit,
    private val offerItem: OfferItem2,
) {

    @Composable
    internal fun RenderItem(itemScope: AnimatedItemScope, index: Int) {
        with(itemScope) {
            val currentItem = items[index]
            // A leading divider is only drawn once, before the item at index 0, and only when the
            // options ask for one before the first item.
            val hasDivider = options.beforeFirst && index == 0
            if (hasDivider) {
                // The divider info is built for the divider slot, which only draws a spacer.
                LazyDividerInfo(next = currentItem, options = options)
                SizedSpacer(width = HtgTheme.spacing.small)
            }
            val item = currentItem
            val priceState = item.htgPriceState
            val cardModifier = Modifier.width(242.dp)
            val isPlaceholder = item.isPlaceholder
            // Each visibility change of this card becomes an OfferCardVisibilityChange event
            // carrying the new state and the card. This is the same event ItemClickHandler builds.
            val callback = { it: VisibilityState ->
                onItemClick(
                    ConversationAction.OfferCardVisibilityChange(
                        visibilityTrackingEvent = it,
                        offerCard = item,
                    )
                )
            }
            // Each tap builds a new handler, so no handler outlives the composition that captured
            // this item.
            val onDiscountInfoClick = { ItemActionHandler(onItemClick, item).onItemAction() }
            // The details event pairs this card's id with the search parameters of the whole
            // offers item.
            val onDetailsClick = { ItemDetailsHandler(onItemClick, item, offerItem).onItemDetails() }
            OfferCardContent(item, priceState, cardModifier, isPlaceholder, callback, onDiscountInfoClick, onDetailsClick)
            // With allItems of size 3, indexes 0 and 1 get a spacer leading to the next card, and
            // index 2 falls to the afterLast branch. If allItems is empty the bound is -1, so only
            // afterLast decides.
            if (index < allItems.size - 1) {
                LazyDividerInfo(
                    previous = currentItem,
                    next = allItems.getOrNull(index + 1),
                    options = options
                )
                SizedSpacer(width = HtgTheme.spacing.small)
            } else if (options.afterLast) {
                LazyDividerInfo(previous = currentItem, options = options)
                SizedSpacer(width = HtgTheme.spacing.small)
            }
        }
    }
}
