/*
 * Keeps each message's item list in memory, keyed by message id, and replaces single items inside
 * those lists.
 */
package com.teldevo.feature.conversation

import com.teldevo.feature.conversation.ConversationViewModel.ConversationItem

internal class ConversationItemsStore {
    private val itemsByMessageId = mutableMapOf<String, List<ConversationItem>>()

    fun putItems(messageId: String, items: List<ConversationItem>) {
        itemsByMessageId[messageId] = items
    }

    fun getItems(messageId: String): List<ConversationItem> {
        // An unknown message id gives an empty list.
        return itemsByMessageId[messageId] .orEmpty()
    }

    fun updateItem(item: ConversationItem) {
        // Replaces every item that has the same trackingKey. If the message has no list, an empty
        // list is stored under its id.
        itemsByMessageId[item.messageId] = getItems(item.messageId).map {
            if (it.trackingKey == item.trackingKey) {
                item
            } else {
                it
            }
        }
    }
}
