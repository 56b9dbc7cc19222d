/*
 * Keeps an offer's id together with its alias ids so that an incoming id can be matched against
 * any of them.
 */
package com.teldevo.shared.common.model.offers

data class OfferPreview(
    val id: String,
    val aliasIds: List<String>
) {
    constructor(offer: Offer, aliasIds: List<String>) : this(offer.id, aliasIds)
    /**
     * A null alias list on the offer becomes empty, so matching then checks only the id.
     */
    constructor(offer: Offer) : this(offer.id, offer.alias ?: emptyList())

    /**
     * Comparison ignores case, so "AB12" matches an alias "ab12"; the first hit returns true.
     */
    fun matchOfferWith(offerId: String): Boolean {
        if (offerId.equals(id, true)) {
            return true
        }
        for (aliasId in aliasIds) {
            if (offerId.equals(aliasId, true)) {
                return true
            }
        }
        return false
    }
}
