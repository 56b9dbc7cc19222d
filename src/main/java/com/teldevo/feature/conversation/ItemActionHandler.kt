/*
 * Sends an OnDiscountInfoClick event for the offer card it was built with.
 * ConversationItemsContent creates one of these for each discount-info tap on a card.
 */
package com.teldevo.feature.conversation

import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent as ConversationAction
import com.teldevo.feature.conversation.ConversationViewModel.OfferCard

internal class ItemActionHandler(
    private val eventCallback: (ConversationAction) -> Unit,
    private val offerCard: OfferCard,
) {

    fun onItemAction() {
        eventCallback(
            ConversationAction.OnDiscountInfoClick(
                offerCard
            )
        )
    }
}
