/*
 * Forwards a visibility change of its offer card as an OfferCardVisibilityChange event, with the
 * VisibilityState first and the card second. It reports visibility rather than clicks, building
 * the same event as the inline lambda in ConversationItemsContent.
 */
package com.teldevo.feature.conversation

import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent as ConversationAction
import com.teldevo.feature.conversation.ConversationViewModel.OfferCard
import app.tracking.impression.VisibilityState

internal class ItemClickHandler(
    private val eventCallback: (ConversationAction) -> Unit,
    private val offerCard: OfferCard,
) {

    fun onItemClick(it: VisibilityState) {
        eventCallback(
            ConversationAction.OfferCardVisibilityChange(
                it,
                offerCard
            )
        )
    }
}
