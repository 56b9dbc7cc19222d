/*
 * Builds a named location context with an id plus optional name, city, region and country. Sources
 * are raw values, search parameters, filters combined with an offer, or a feed descriptor whose
 * tracker data carries a slash-separated location. In every builder a missing location id yields
 * null, and a missing city or region falls back to the next broader level.
 */
package app.context2

import app.tracking.NamedContext
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchFeedDescriptor
import com.teldevo.shared.common.search.SearchParams
import org.json.JSONObject

data class LocationContext(
    val locationId: String,
    val locationName: String? = null,
    val city: String? = null,
    val region: String? = null,
    val country: String? = null,
) : NamedContext {
    override fun getName(): String = LocationContext::class.java.name

    companion object {

        @Suppress("LongParameterList")
        fun create(
            locationId: String?,
            locationName: String?,
            city: String?,
            region: String?,
            country: String?
        ): LocationContext? {
            return if (locationId != null) {
                LocationContext(locationId, locationName, city, region, country)
            } else {
                null
            }
        }

        /**
         * Shared by the offer-based builders: country comes from the first trail's level1 or else
         * the offer's trail header, region falls back to country, and city falls back to region,
         * so a trail with only level1 "X" gives "X" at all three levels.
         */
        private fun buildFromOffer(id: String?, name: String?, offer: Offer?): LocationContext? {
            return if (id != null) {
                val trail = offer?.getFirstLocationTrail()
                val country = trail?.level1 ?: offer?.locationTrailHeader
                val region = trail?.level2 ?: country
                val city = trail?.level3 ?: region

                LocationContext(id, name, city, region, country)
            } else {
                null
            }
        }

        fun fromSearchParamsAndOffer(params: SearchParams?, offer: Offer?): LocationContext? {
            return buildFromOffer(params?.locationId, offer?.shortLocation, offer)
        }

        fun fromFiltersAndOffer(filters: Filters?, offer: Offer?): LocationContext? {
            return buildFromOffer(filters?.location?.id, filters?.location?.activeLocationName, offer)
        }

        /**
         * Only the id is set; name and geography stay null.
         */
        fun fromSearchParams(params: SearchParams?): LocationContext? {
            return params?.locationId?.let { LocationContext(locationId = it) }
        }

        fun fromFeedDescriptor(feedDescriptor: SearchFeedDescriptor?): LocationContext? {
            // Returns early when the filter details carry no location id.
            val locationId = feedDescriptor?.filterDetails?.location?.id ?: return null
            val locationName = feedDescriptor.filterDetails.location?.activeLocationName
            // Parses the tracker search data as JSON and takes its location field; when there is
            // no tracker context or no data, the string is empty.
            val trackerCtxLocation =
                feedDescriptor.trackerContext?.search?.data?.let { JSONObject(it).optString("location") } ?: ""
            // Tracker location is "country/region/city"
            val locationArr = trackerCtxLocation.split("/").map { it.ifEmpty { null } }
            // Missing segments fall back to the broader level. For example, "de/bavaria" gives
            // region "bavaria" and city "bavaria", and an empty location gives the location name.
            val country = locationArr.getOrNull(0) ?: locationName
            val region = locationArr.getOrNull(1) ?: country
            val city = locationArr.getOrNull(2) ?: region

            return LocationContext(locationId, locationName, city, region, country)
        }
    }
}
