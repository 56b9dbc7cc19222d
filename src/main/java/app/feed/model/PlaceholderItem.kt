/*
 * Reserves an empty slot in the chat feed at a position, with a span. Equality, hash and id ignore
 * span, so placeholders that differ only in span count as equal.
 */
package app.feed.model

import app.chat.model.ChatItem
import app.chat.model.ChatItemType

class PlaceholderItem(
    val position: Int = 0,
    val span: Int = 0,
) : ChatItem {

    companion object {
        const val DEFAULT_SPAN = 8
    }

    override val id: Long
        get() = hashCode().toLong()

    override val type: ChatItemType = ChatItemType.empty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as PlaceholderItem

        if (position != other.position) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int = type.hashCode() * 31 + position
}
