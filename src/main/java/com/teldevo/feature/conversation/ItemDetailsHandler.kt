/*
 * Sends an OpenDetails event that joins two sources. The offer id comes from the single card,
 * while the search parameters come from the surrounding offers item, so every card of one item
 * opens details with the same parameters.
 */
package com.teldevo.feature.conversation

import com.teldevo.feature.conversation.ConversationViewModel.ConversationEvent as ConversationAction
import com.teldevo.feature.conversation.ConversationViewModel.OfferCard
import com.teldevo.feature.conversation.ConversationViewModel.ConversationAiOffers as OfferItem2

internal class ItemDetailsHandler(
    private val eventCallback: (ConversationAction) -> Unit,
    private val offerCard: OfferCard,
    private val offerItem: OfferItem2,
) {

    fun onItemDetails() {
        eventCallback(
            ConversationAction.OpenDetails(
                offerId = offerCard.id,
                searchParameters = offerItem.searchParameters,
            )
        )
    }
}
