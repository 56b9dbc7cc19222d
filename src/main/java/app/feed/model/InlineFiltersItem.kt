/*
 * Carries a row of inline filter values, with an optional heading and subheading, for the chat
 * feed. All four fields take part in equality and hash. The id therefore changes whenever any
 * value in the list changes, and the list comparison relies on element order and on Value's own
 * equality.
 */
package app.feed.model

import app.chat.model.ChatItem
import app.chat.model.ChatItemType
import com.teldevo.shared.common.model.Value

class InlineFiltersItem(
    val position: Int,
    val heading: String?,
    val subheading: String?,
    val values: List<Value>,
) : ChatItem {

    override val id: Long
        get() = hashCode().toLong()

    override val type: ChatItemType = ChatItemType.inlineFilters()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineFiltersItem) return false

        if (position != other.position) return false
        if (heading != other.heading) return false
        if (subheading != other.subheading) return false
        if (values != other.values) return false

        return true
    }

    /**
     * Null headings add 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (subheading?.hashCode() ?: 0)
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "InlineFiltersItem(position=$position, heading=$heading, subheading=$subheading, values=$values)"
    }
}
