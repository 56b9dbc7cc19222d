/*
 * Chat item of notFound type that holds a list position and an offer id.
 */
package app.feed.model

import app.chat.model.ChatItem
import app.chat.model.ChatItemType

data class NotFoundItem(val position: Int, val offerId: String) : ChatItem {
    override val type: ChatItemType = ChatItemType.notFound()
    /**
     * offerId is left out, so equal positions give equal ids.
     */
    override val id: Long
        get() = (type.hashCode() * 31 + position).toLong()
}
