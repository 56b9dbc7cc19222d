/*
 * Offer is a Parcelable offer model that Gson fills from JSON, taking "id" or "documentId" as its
 * id and keeping the analytics JSON as a raw string. Equality and hashing use only the id, so two
 * offers with the same id are equal even when their other data differs. areContentsTheSame is the
 * separate field-by-field check. The other helpers derive display labels from the distances map,
 * pick child provider offers from childrenData and resolve the booking type. fakeFrom builds a
 * partial offer with an empty id from an OrderOffer.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.teldevo.shared.common.model.Image
import com.teldevo.shared.common.model.Properties
import com.teldevo.shared.common.model.Video
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.shared.common.model.orders.OrderOffer
import com.teldevo.shared.common.util.typeadapters.JsonAsStringTypeAdapter
import kotlinx.parcelize.Parcelize

@Parcelize
data class Offer(
    @SerializedName(value = "id", alternate = ["documentId"]) val id: String,
    val accommodationType: String? = null,
    val alias: List<String>? = null,
    @JsonAdapter(JsonAsStringTypeAdapter::class) val analytics: String? = null,
    val bedrooms: Int = 0,
    val bedroomsLabel: String? = null,
    val bookableOnHtg: Boolean = false,
    val bookingType: String? = null,
    val childrenData: List<ProviderOffer>? = null,
    val deepLink: String? = null,
    val discountTooltip: String? = null,
    val distances: Map<String, Distance>? = null,
    val geoLocation: LatLon? = null,
    val hotelStars: Int = 0,
    val imageLinks: Image? = null,
    val images: List<Image>? = null,
    val imagesCount: Int = 0,
    val instantBooking: String? = null,
    val locationIds: List<String>? = null,
    val locationTrail: List<LocationTrail>? = null,
    val locationTrailHeader: String? = null,
    val locationTrailHeading: LocationTrailHeading? = null,
    val maximumPersons: Int = 0,
    val maximumPersonsLabel: String? = null,
    val price: Price = Price(null, null, null),
    val providerName: String? = null,
    val ratings: Rating? = null,
    val shortLocation: String? = null,
    val title: String = "",
    val fullTitle: String? = null,
    val squareMeters: String? = null,
    val bathroomsLabel: String? = null,
    val generalTitle: String? = null,
    val attributesTitle: String? = null,
    val unitTitle: String? = null,
    val properties: Properties? = null,
    // multi unit details
    @SerializedName("multiUnitDetails") val unitDetails: List<UnitDescriptionItem>? = null,
    @SerializedName("multiUnitAmenities") val unitAmenities: List<UnitDescriptionItem>? = null,
    @SerializedName("completed") val isCompleted: Boolean = false,
    val isRemoved: Boolean = false,
    val analyticsSchema: String? = null
) : Parcelable {

    // A null id becomes an empty string, and every other field takes its default, so Offer(null)
    // equals any other offer whose id is "".
    constructor(id: String?) : this(id ?: "")

    // Looks up the map by the string in to.value, not by the enum itself; it yields null when
    // distances is null or that key is absent.
    private fun getDistance(to: Distance.To): Distance? = distances?.get(to.value)

    fun areContentsTheSame(offer: Offer): Boolean {
        // The reference check short-circuits the comparison. fullTitle, squareMeters,
        // bathroomsLabel, generalTitle, attributesTitle, unitTitle and properties are not
        // compared, so offers differing only there count as the same. videos is always null, so
        // that term always holds.
        return this === offer ||
                bedrooms == offer.bedrooms &&
                bookableOnHtg == offer.bookableOnHtg &&
                isCompleted == offer.isCompleted &&
                hotelStars == offer.hotelStars &&
                imagesCount == offer.imagesCount &&
                isRemoved == offer.isRemoved &&
                maximumPersons == offer.maximumPersons &&
                accommodationType == offer.accommodationType &&
                alias == offer.alias &&
                analytics == offer.analytics &&
                analyticsSchema == offer.analyticsSchema &&
                bedroomsLabel == offer.bedroomsLabel &&
                bookingType == offer.bookingType &&
                childrenData == offer.childrenData &&
                deepLink == offer.deepLink &&
                discountTooltip == offer.discountTooltip &&
                distances == offer.distances &&
                id == offer.id &&
                geoLocation == offer.geoLocation &&
                imageLinks == offer.imageLinks &&
                images == offer.images &&
                instantBooking == offer.instantBooking &&
                locationIds == offer.locationIds &&
                locationTrail == offer.locationTrail &&
                locationTrailHeader == offer.locationTrailHeader &&
                locationTrailHeading == offer.locationTrailHeading &&
                maximumPersonsLabel == offer.maximumPersonsLabel &&
                price == offer.price &&
                providerName == offer.providerName &&
                ratings == offer.ratings &&
                shortLocation == offer.shortLocation &&
                title == offer.title &&
                videos == offer.videos &&
                unitDetails == offer.unitDetails &&
                unitAmenities == offer.unitAmenities
    }

    // The javaClass check rejects any non-Offer, and after that only id decides, matching hashCode
    // below.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val offer = other as Offer
        return this.id == offer.id
    }

    /** Returns offer distance to center label or null if it has no distance to center.  */
    fun getDistanceToCenterLabel(): String? {
        val distance: Distance? = getDistance(Distance.To.CENTER)
        // A distance entry whose title is null or empty is treated as no distance at all.
        return if (distance != null && !distance.title.isNullOrEmpty()) distance.title else null
    }

    /** Returns offer distance to searched location label or null if it has no distance to searched location.  */
    fun getDistanceToLocationLabel(): String? {
        val distance: Distance? = getDistance(Distance.To.SEARCHED_LOCATION)
        return if (distance != null && !distance.title.isNullOrEmpty()) {
            distance.title
        } else null
    }

    /** Returns offer distance to water label or null if it has no distance to water within the threshold.  */
    fun getDistanceToWaterLabel(): String? {
        val distance: Distance? = getDistance(Distance.To.WATER)
        // Only a water distance within the threshold gets a label: 1000 m yields the title, 1001 m
        // yields null, even with a non-empty title.
        return if ((distance != null && distance.distanceInMeters <= DISTANCE_THRESHOLD_IN_METERS) &&
            !distance.title.isNullOrEmpty()
        ) {
            distance.title
        } else null
    }

    fun getFirstLocationTrail(): LocationTrail? {
        // Null and empty trails both yield null, so callers need not check the list themselves.
        return if (!locationTrail.isNullOrEmpty()) {
            locationTrail[0]
        } else null
    }

    /**
     * Returns the first child offer id for jm provider type offers, offer id otherwise.
     */
    fun getIdForDetails(): String {
        // isJmOffer is true only when childrenData is non-empty, so get(0) finds an element here.
        // The first child must carry a documentId, or the !! throws a NullPointerException.
        return if (isJmOffer) {
            val providerOffer = childrenData?.get(0)
            return providerOffer?.documentId!!
        } else {
            id
        }
    }

    fun getOfferBookingType(): OfferBookingType {
        // A null or empty bookingType falls back to DEEPLINK; only a non-empty value is handed to
        // OfferBookingType.parse.
        return if (bookingType?.isNotEmpty() == true) {
            OfferBookingType.parse(bookingType)
        } else {
            OfferBookingType.DEEPLINK
        }
    }

    fun getProviderOffer(): ProviderOffer? {
        // Returns the first child whose providerName equals this offer's providerName. It returns
        // null when either is null or empty, or when no child matches.
        if (!providerName.isNullOrEmpty() && !childrenData.isNullOrEmpty()) {
            childrenData.forEach { providerOffer ->
                if (providerName == providerOffer.providerName) {
                    return providerOffer
                }
            }
        }
        return null
    }

    // Always null; nothing here ever supplies videos.
    val videos: List<Video>?
        get() = null

    // Hashes the id alone so that offers equal under equals hash alike.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // The match ignores case, so "hotel" and "HOTEL" count; a null or empty type never does.
    val isHotel: Boolean
        get() = !TextUtils.isEmpty(accommodationType) && accommodationType.equals(
            "Hotel", ignoreCase = true
        )

    val isJmOffer: Boolean
        get() {
            // A removed offer is never treated as a jm offer, whatever its children say.
            if (isRemoved) {
                return false
            }

            return if (!childrenData.isNullOrEmpty()) {
                // Only the first child's booking type decides; later children are not consulted.
                childrenData[0].offerBookingType.isBooking()
            } else false
        }

    companion object {

        /**
         * Distance in meters, inclusive, up to which getDistanceToWaterLabel shows a label.
         */
        private const val DISTANCE_THRESHOLD_IN_METERS = 1000

        @JvmStatic
        fun fakeFrom(offer: OrderOffer?): Offer {
            val accommodationType = offer?.accommodationType
            val images = offer?.image?.let { listOf(it) }
            val shortLocation = offer?.shortLocation
            val geoLocation = offer?.geoLocation
            return Offer(
                id = "",
                accommodationType = accommodationType,
                images = images,
                shortLocation = shortLocation,
                geoLocation = geoLocation
            )
        }
    }
}
