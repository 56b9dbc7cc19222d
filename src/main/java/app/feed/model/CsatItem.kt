/*
 * Wraps a single CSAT state as a feed item of the rate type. Equality, hash and the id derived
 * from them depend only on that state, so a different state produces a different id.
 */
package app.feed.model

import app.chat.model.ChatItem
import app.chat.model.ChatItemType
import app.csat2.CsatSheetPresenter.CsatState

class CsatItem(
    val csatState: CsatState,
) : ChatItem {

    override val id: Long
        get() = hashCode().toLong()

    override val type: ChatItemType
        get() = ChatItemType.rate()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CsatItem) return false

        if (csatState != other.csatState) return false

        return true
    }

    override fun hashCode(): Int {
        return csatState.hashCode()
    }

    override fun toString(): String {
        return "CsatItem(csatState=$csatState)"
    }
}
