/*
 * Describes an offer for tracking by id, per-night price in euros as text, and medium image URL,
 * built from an offer, a click-out, or separate parts.
 */
package app.context2

import app.tracking.NamedContext
import com.teldevo.shared.common.model.ClickOutInfo
import com.teldevo.shared.common.model.Image
import com.teldevo.shared.common.model.offers.Offer

data class OfferDetailsContext(
    val id: String?,
    val pricePerNightInEur: String?,
    val imageUrl: String?,
) : NamedContext {
    private val contextName = OfferDetailsContext::class.java.name

    /**
     * Parsed at construction and truncated toward zero, so "89.99" gives 89; a missing or
     * non-numeric price gives null.
     */
    val pricePerNight: Int? = pricePerNightInEur?.toDoubleOrNull()?.toInt()

    constructor(offer: Offer) : this(
        id = offer.id,
        pricePerNightInEur = offer.price?.info?.perNightInEur,
        imageUrl = offer.images?.firstOrNull()?.medium,
    )

    /**
     * Takes the price from the provider offer but the id and image from the click-out's offer.
     */
    constructor(clickOutInfo: ClickOutInfo) : this(
        id = clickOutInfo.offer.id,
        pricePerNightInEur = clickOutInfo.providerOffer?.price?.info?.perNightInEur,
        imageUrl = clickOutInfo.offer.images?.firstOrNull()?.medium,
    )

    override fun getName(): String = contextName

    companion object {
        fun fromClickOutInfo(clickOutInfo: ClickOutInfo): NamedContext = OfferDetailsContext(clickOutInfo)

        fun fromOffer(offer: Offer?): OfferDetailsContext? {
            return offer?.let(::OfferDetailsContext)
        }

        fun fromParts(id: String?, pricePerNightInEur: String?, image: Image?): NamedContext? {
            // Id and price are both required; the image is optional.
            return if (id != null && pricePerNightInEur != null) {
                OfferDetailsContext(id, pricePerNightInEur, image?.medium)
            } else {
                null
            }
        }
    }
}
