/*
 * Places a legal-information block at a given feed position. position and legalInfo together
 * decide equality, the hash and the id derived from it.
 */
package app.feed.model

import app.chat.model.ChatItem
import app.chat.model.ChatItemType
import com.teldevo.shared.common.search.LegalInfo

class LegalInfoItem(
    val position: Int = 0,
    val legalInfo: LegalInfo,
) : ChatItem {

    override val id: Long
        get() = hashCode().toLong()

    override val type: ChatItemType = ChatItemType.legalInfo()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegalInfoItem) return false

        if (position != other.position) return false
        if (legalInfo != other.legalInfo) return false

        return true
    }

    /**
     * Works out to 31 * position + legalInfo.hashCode(), because an Int's hashCode is its own
     * value.
     */
    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + legalInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegalInfoItem(position=$position, legalInfo=$legalInfo)"
    }
}
