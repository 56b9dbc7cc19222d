/*
 * Turns a deep link into a map of search query parameters, taken either from server-resolved
 * DeepLinkData or from the link's own path and query. resolveSearchParams picks a location
 * identifier and a source map. buildSearchParams then normalizes the map and returns an empty one
 * when no location remains.
 */
package app.deeplink.market

import android.net.Uri
import app.context.toQueryMap
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.search.SearchParamsKey
import com.teldevo.shared.common.search.SearchParamsKey.ARRIVAL
import com.teldevo.shared.common.search.SearchParamsKey.DURATION
import com.teldevo.shared.common.search.SearchParamsKey.ID
import com.teldevo.shared.common.search.SearchParamsKey.LOCATION
import com.teldevo.shared.common.search.SearchParamsKey.PINBOARD_ID
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class SearchDeepLinkMapper @Inject constructor(
    private val deepLinkLocationIdResolver: DeepLinkIdExtractor,
) {
    private fun buildSearchParams(
        searchParams: Map<String, String>?,
        locationId: String? = null,
        guid: String? = null,
        dropKeys: List<SearchParamsKey> = emptyList(),
    ): Map<String, String> {
        // toMutableMap makes a new map, so the caller's map is not changed; a null map starts
        // empty.
        val params = searchParams?.toMutableMap() ?: mutableMapOf()

        // An explicit locationId overwrites any location from the query. For id, guid wins;
        // otherwise an existing id is cut at its first @ and given a new suffix, so id=abc@x
        // becomes abc@d@a.
        locationId?.let { params[LOCATION.value] = it }

        (guid ?: params[ID.value]?.substringBefore("@"))?.let { params[ID.value] = "$it@d@a" }

        params.remove(PERSONS)
        dropKeys.forEach { params.remove(it.value) }

        // This check runs after the keys are dropped, so a /rental link, which sets only id,
        // yields an empty map unless its query holds a location.
        if (!params.containsKey(LOCATION.value)) return emptyMap()
        // Drop a duration that is not a number and an arrival that is not a valid date.
        params[DURATION.value]?.toIntOrNull()
            ?.let {}
            ?: params.remove(DURATION.value)
        params[ARRIVAL.value]
            ?.takeUnless { it.isValidDate() }
            ?.let { params.remove(ARRIVAL.value) }
        // Blank values are filtered after the location check, so location= with an empty value
        // passes the check but is removed here.
        return params
            .filterValues { it.isNotBlank() }
    }

    private fun String.isValidDate(): Boolean = try {
        LocalDate.parse(this, DateTimeFormatter.ofPattern(SEARCH_DEEP_LINK_DATE_FORMAT))
        true
    } catch (e: Exception) {
        false
    }

    fun isMapUri(uri: Uri) = uri.path?.startsWith("/map") ?: false

    /**
     * A null path counts as not starting with /search, so the id key alone decides.
     */
    fun isSearchUri(uri: Uri, searchParamsMap: Map<String, String>) =
        uri.path?.startsWith("/search") != true && searchParamsMap.containsKey("id")

    /**
     * Uses deepLinkLocationIdResolver to extract the location id from the uri. Then returns a map of query
     * parameters with an updated id and location.
     */
    fun resolveSearchParams(uri: Uri, data: DeepLinkData?): Map<String, String> {
        // For /map paths, the first run of 13 hex characters anywhere in the full link string is
        // used; for other paths it is the last path segment, so /search/abc gives abc.
        val locationIdentifier = if (isMapUri(uri)) {
            // Map links carry the id inside the link
            deepLinkLocationIdResolver.extractId(uri.toString())
        } else {
            uri.lastPathSegment
        }

        // Server data with a non-blank location takes precedence, and the link's path and query
        // are then ignored.
        return if (data?.location.isNullOrBlank()) {
            when {
                uri.path?.startsWith("/search") == true && !locationIdentifier.isNullOrBlank() -> {
                    buildSearchParams(uri.toQueryMap(), locationIdentifier)
                }

                // A /rental identifier becomes the id rather than the location, and the pinboard
                // id key is dropped.
                uri.path?.startsWith("/rental") == true && !locationIdentifier.isNullOrBlank() -> {
                    buildSearchParams(uri.toQueryMap(), guid = locationIdentifier, dropKeys = listOf(PINBOARD_ID))
                }

                else -> emptyMap()
            }
        } else {
            buildSearchParams(data?.searchParams, data?.location)
        }
    }

    companion object {
        private const val PERSONS = "persons"
        private const val SEARCH_DEEP_LINK_DATE_FORMAT = "yyyy-MM-dd"
    }
}
