/*
 * Marks an empty search result in the chat feed. Only position and type decide equality, hash and
 * id, so two items at the same position with different hasFilters or hasDates values count as
 * equal.
 */
package app.feed.model

import app.chat.model.ChatItem
import app.chat.model.ChatItemType

class EmptySearchItem(
    val position: Int = 0,
    val hasFilters: Boolean = false,
    val hasDates: Boolean = false,
) : ChatItem {

    override val id: Long
        get() = hashCode().toLong()

    override val type: ChatItemType = ChatItemType.emptySearch()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as EmptySearchItem

        if (position != other.position) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Position 2, for example, hashes to type.hashCode() * 31 + 2.
     */
    override fun hashCode(): Int = type.hashCode() * 31 + position

    override fun toString(): String {
        return "EmptySearchItem(position=$position, hasFilters=$hasFilters, hasDates=$hasDates)"
    }
}
