/*
 * Models one alternative-search entry in the chat feed as a value object. Its equality and hash
 * come from all six constructor fields, and its id comes from that hash. The free-form name is
 * mapped onto a fixed set of alternative kinds each time searchType is read, and hasFilterType
 * checks the kind against a fixed subset.
 */
package app.feed.model

import app.chat.model.ChatItem
import app.chat.model.ChatItemType
import com.teldevo.shared.common.model.AnalyticsData

class AlternativeSearchItem(
    val position: Int,
    val heading: String?,
    val subheading: String?,
    val alternativeSubheading: String?,
    val name: String?,
    val trackingContext: AnalyticsData?,
) : ChatItem {

    /**
     * Comes from hashCode widened to Long. Two items with identical fields share an id, and
     * changing any field produces a different id.
     */
    override val id: Long
        get() = hashCode().toLong()

    override val type: ChatItemType = ChatItemType.alternativeSearch()

    /**
     * Parsed again on every access, and a null or unrecognised name gives OTHER.
     */
    val searchType: AlternativeType
        get() = AlternativeType.fromString(name)

    /**
     * Five of the eight kinds count as filter alternatives, while CLOSER_NEARBY, FURTHER_NEARBY
     * and OTHER do not.
     */
    private val filterTypes = setOf(
        AlternativeType.AMENITIES_FILTER,
        AlternativeType.FALLBACK_DATES,
        AlternativeType.CLOSEST_DATES,
        AlternativeType.PRICE_RANGE,
        AlternativeType.ACCOMMODATION_TYPE_FILTER,
    )

    fun hasFilterType(): Boolean =
        searchType in filterTypes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlternativeSearchItem) return false

        if (position != other.position) return false
        if (heading != other.heading) return false
        if (subheading != other.subheading) return false
        if (alternativeSubheading != other.alternativeSubheading) return false
        if (name != other.name) return false
        if (trackingContext != other.trackingContext) return false

        return true
    }

    /**
     * Uses the same fields in the same order as equals, with each null field adding 0, so equal
     * items always hash alike.
     */
    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (subheading?.hashCode() ?: 0)
        result = 31 * result + (alternativeSubheading?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (trackingContext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AlternativeSearchItem(position=$position, heading=$heading, subheading=$subheading, " +
            "alternativeSubheading=$alternativeSubheading, name=$name, trackingContext=$trackingContext)"
    }

    enum class AlternativeType {
        AMENITIES_FILTER,
        CLOSER_NEARBY,
        FURTHER_NEARBY,
        FALLBACK_DATES,
        CLOSEST_DATES,
        PRICE_RANGE,
        ACCOMMODATION_TYPE_FILTER,
        OTHER;

        companion object {
            /**
             * Compares names case-insensitively, so "price_range" gives PRICE_RANGE. A null input
             * lowercases to null and never equals a constant name, so it falls back to OTHER.
             */
            fun fromString(s: String?) = values().find {
                it.name.lowercase() == s?.lowercase()
            } ?: OTHER
        }
    }
}
