/*
 * Holds one fully parsed search offer: booking type, deeplink, unit facts, location, rating,
 * media, prices, provider offers, amenities, distances and analytics context.
 */
package app.query

import android.os.Parcelable
import app.data2.AnalyticsContext
import app.data2.UrlString
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each property must
 * be parcelable.
 */
@Parcelize
data class SearchDetailsOffer(
    val id: OfferId,
    val title: OfferTitle,
    val bookingType: BookingType,
    val providerName: String,
    val deeplink: UrlString,
    val accommodationTypeLabel: String,
    val squareMeters: String?,
    val maxPersonsCount: Int?,
    val bedroomsCount: Int?,
    val bathroomsCount: Int?,
    val location: SearchDetailsOfferLocation,
    val rating: SearchRating?,
    val media: List<Parcelable>,
    val salesArguments: List<SearchDetailsOfferSalesArgument>,
    val prices: SearchDetailsOfferPriceCollection,
    val providerOffers: List<ProviderOffer2>,
    val amenities: List<SearchDetailsOfferNamedItem>,
    val distances: List<SearchDetailsOfferDistance>,
    val unit: OfferUnit2,
    val instantBooking: Boolean,
    val isConfirmationModalEnabled: Boolean,
    val completed: Boolean,
    val analyticsContext: AnalyticsContext?,
) : Parcelable {
    /**
     * Empty companion gives other code a target for extension functions.
     */
    companion object
}
