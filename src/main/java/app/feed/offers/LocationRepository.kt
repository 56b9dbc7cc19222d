/*
 * Serves location details from an in-memory map keyed by location id and fills that map from the
 * main API. filterOffers answers at once with only the cached entries and starts a background
 * fetch for the rest, so those arrive on a later call. saveOffers instead returns a Single that
 * waits for the missing ids and appends them after the cached ones. Both paths read the map
 * through takeCached and findUncached, and storeLocations, reached only from fetchAndStore, is the
 * only writer. loadPage is separate: it pages top locations from the second API and never touches
 * the map.
 */
package app.feed.offers

import app.errors2.HtgErrorUtils
import app.feed.model.TopLocationItem
import app.logging.AppLogger
import app.network.ApiService
import com.teldevo.data.models.LocationDetailsResult
import com.teldevo.data.models.TopLocation
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.Image
import com.teldevo.shared.common.model.LocationDetails
import com.teldevo.shared.common.util.StringFormat
import io.reactivex.Single

class LocationRepository(
    private val mainApi: ApiService,
    private val locationsApi: EvneTiaApi
) : OfferCollection {

    /**
     * Entries are added or overwritten by locationId and never removed, so an id fetched once is
     * served from here for the life of the repository.
     */
    private val cache: MutableMap<String, LocationDetails> = mutableMapOf()

    /**
     * Keeps input order and duplicates: for ids [a, b, a] with only a cached, the result is [a,
     * a].
     */
    private fun takeCached(locationIds: List<String>): List<LocationDetails> {
        val cachedLocations: MutableList<LocationDetails> = mutableListOf()
        val cachedLocationIds: MutableList<String> = mutableListOf()

        locationIds.forEach { id ->
            val cachedLocation = cache[id]
            if (cachedLocation != null) {
                cachedLocations.add(cachedLocation)
                cachedLocationIds.add(id)
            }
        }

        AppLogger.d(
            "Locations %s were found in cache.",
            if (cachedLocationIds.size > 0) StringFormat.join(cachedLocationIds.toTypedArray()) else "zero"
        )

        return cachedLocations
    }

    override fun filterOffers(locationIds: List<String>): List<LocationDetails> {
        // The returned list holds only what is cached now. For ids [a, b] with only a cached, it
        // returns [a] and fetches b in the background, and a later call returns both.
        val locations = takeCached(locationIds)
        val uncachedLocationIds = findUncached(locationIds)

        if (uncachedLocationIds.isNotEmpty()) {
            // The subscription is not kept, so the fetch cannot be cancelled here; its result
            // reaches callers only through the cache, and a failure is only logged.
            fetchAndStore(uncachedLocationIds)
                .ignoreElement()
                .subscribe(
                    { noop() },
                    { throwable: Throwable -> logLoadError(throwable) }
                )
        }

        return locations
    }

    /**
     * Complement of takeCached over the same map, with duplicates kept, so a repeated missing id
     * is requested more than once.
     */
    private fun findUncached(locationIds: List<String>): List<String> {
        val uncachedLocationIds: MutableList<String> = mutableListOf()

        locationIds.forEach { id ->
            if (!cache.containsKey(id)) {
                uncachedLocationIds.add(id)
            }
        }

        AppLogger.d(
            "Locations %s were not found in cache.",
            if (uncachedLocationIds.size > 0) StringFormat.join(uncachedLocationIds.toTypedArray()) else "zero"
        )

        return uncachedLocationIds
    }

    /**
     * Single.just evaluates takeCached when saveOffers is called, while the missing ids are looked
     * up again only when the Single is subscribed.
     */
    override fun saveOffers(locationIds: List<String>): Single<List<LocationDetails>> =
        Single
            .just(takeCached(locationIds))
            .flatMap { cachedLocations ->
                fetchMissing(locationIds, cachedLocations)
            }

    private fun fetchMissing(
        locationIds: List<String>,
        cachedLocations: List<LocationDetails>
    ): Single<List<LocationDetails>> {
        val uncachedLocationIds: List<String> = findUncached(locationIds)
        // Nothing missing means no network call and the cached list is returned as it is.
        if (uncachedLocationIds.isEmpty()) {
            return Single.just(cachedLocations)
        }

        return fetchAndStore(uncachedLocationIds)
            .map { newLocations ->
                mergeLocations(cachedLocations, newLocations)
            }
    }

    private fun mergeLocations(
        cachedLocations: List<LocationDetails>,
        newLocations: List<LocationDetails>
    ): List<LocationDetails> {
        // Result order is all cached entries first, then fetched ones in response order, so it can
        // differ from the order of locationIds.
        val allLocations = cachedLocations.toMutableList()
        allLocations.addAll(newLocations)
        return allLocations
    }

    private fun fetchAndStore(locationIds: List<String>): Single<List<LocationDetails>> {
        return mainApi
            .getLocationDetails(locationIds.toTypedArray())
            .map(this::extractLocations)
            .doOnSuccess { locations ->
                if (locations != null) {
                    storeLocations(locations)
                }
            }
    }

    private fun extractLocations(result: LocationDetailsResult): List<LocationDetails> =
        result.locations.orEmpty()

    private fun storeLocations(locations: List<LocationDetails>) {
        locations.forEach { location ->
            cache[location.locationId] = location
        }
    }

    private fun logLoadError(throwable: Throwable) =
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.locations)

    private fun noop() {
        // noop
    }

    override suspend fun loadPage(page: Int): List<TopLocationItem> {
        val locations = locationsApi.getEvneTia(page).locations
        return locations.map { it.toLocationItem() }
    }

    private fun TopLocation.toLocationItem(): TopLocationItem = TopLocationItem(
        LocationDetails(
            id,
            label,
            Image(
                images.small,
                images.medium,
                images.large
            )
        )
    )
}
