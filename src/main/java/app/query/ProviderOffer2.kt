package app.query

import android.os.Parcelable
import app.data2.ImageMapper.toImageSetOrNull
import app.data2.ImageSet
import app.data2.UrlString
import app.data2.buildUrl
import app.json.JsonValue
import kotlinx.parcelize.Parcelize

/**
 * One provider's offer among the split offers of a search details offer.
 */
@Parcelize
data class ProviderOffer2(
    val id: String,
    val analyticsId: String?,
    val price: SearchDetailsOfferPrice?,
    val providerImage: ImageSet?,
    val providerName: String,
    val providerLabel: String?,
    val deeplink: UrlString,
    val ssa: String?,
    val bookingType: BookingType,
) : Parcelable

/**
 * The deep link is resolved against baseUrl; a missing id, provider name or deep link throws.
 */
internal fun JsonValue.toProviderOffer(baseUrl: UrlString): ProviderOffer2 = ProviderOffer2(
    id = getChild("documentId").requireString(),
    analyticsId = getChild("analyticsDocumentId").stringOrNull(),
    price = getChild("price").getChild("info").parsePrice(),
    providerImage = getChild("providerLogo").toImageSetOrNull(),
    providerName = getChild("providerName").requireString(),
    providerLabel = getChild("visibleProviderName").stringOrNull(),
    deeplink = getChild("deepLink").buildUrl(baseUrl),
    ssa = getChild("ssa").stringOrNull(),
    bookingType = getChild("bookingType").parseBookingType(),
)
