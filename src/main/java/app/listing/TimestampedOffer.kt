/*
 * Pairs a search offer with the millisecond time it was loaded, used for cache freshness and
 * eviction checks. Equality and hash code cover both fields, so the same offer at two load times
 * counts as two different values.
 */
package app.listing

import app.query.SearchDetailsOfferContainer

internal class TimestampedOffer internal constructor(
    val offer: SearchDetailsOfferContainer,
    val loadTimestamp: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimestampedOffer) return false
        if (offer != other.offer) return false
        if (loadTimestamp != other.loadTimestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = offer.hashCode()
        result = 31 * result + loadTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchDetailsBatchOffer(offer=$offer, loadTimestampInMs=$loadTimestamp)"
    }
}
