/*
 * Keeps one cached offer, keyed by the configured offer id, current by merging separately loaded
 * sections into it. Each load method reads the cached offer and copies it with only its own
 * section's value, load timestamp and completeness flag replaced. It then writes the copy back.
 * All six load methods share one mutex so their read-copy-write steps never interleave. An offer
 * must already be cached before any load method runs; otherwise it throws.
 */
package app.listing

import app.listing.LoaderOffer as LoaderOffer2
import app.listing.LoaderOfferConfig as OfferConfig
import app.offer.units.OfferUnits
import app.query.SearchDetailsOfferContainer
import booking.status.JmDetails
import com.teldevo.sdk.model.facade.offer.loader.LoaderOfferError
import guests.Guests2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.Reviews
import offer.details.OfferDetails as OfferDetails2

class OfferLoader2 constructor(
    private val config: OfferConfig,
    private val repository: OfferCache
) {

    /**
     * Without this lock, two concurrent loads could read the same cached offer, and the later
     * write would drop the section the earlier one stored.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Returns the cached offer or null if the offer is not loaded.
     */
    suspend fun fetchOffers(): LoaderOffer2? {
        // Takes no lock, which is why the load methods can call it inside withLock without
        // deadlocking on the non-reentrant mutex.
        return repository.getOffer(SearchUtils.OfferIdArgs(config.offerId))
    }

    suspend fun loadOffer(guests: Guests2?, loadTimestampInMs: Long?, isSufficient: Boolean) {
        mutex.withLock {
            // A null from the cache means nothing is stored for this id, so the update is refused
            // with OfferNotFound and nothing is written.
            val cachedOffer = fetchOffers() ?: throw LoaderOfferError(
                LoaderError.OfferNotFound
            )
            // Only the guests fields change; sections written by the other load methods carry over
            // from the cached copy. Passing null stores null and clears any earlier value.
            val updatedOffer = cachedOffer.copy(
                guests = guests,
                guestsLoadTimestampInMs = loadTimestampInMs,
                guestsLoadComplete = isSufficient
            )

            // Writing while still holding the lock means the next load reads this version, not a
            // stale one.
            repository.putOffer(updatedOffer)
        }
    }

    /**
     * Same read-copy-write pattern, replacing the jmDetails value, timestamp and flag.
     */
    suspend fun loadPreview(jmDetails: JmDetails?, loadTimestampInMs: Long?, isSufficient: Boolean) {
        mutex.withLock {
            val cachedOffer = fetchOffers() ?: throw LoaderOfferError(
                LoaderError.OfferNotFound
            )
            val updatedOffer = cachedOffer.copy(
                jmDetails = jmDetails,
                jmDetailsLoadTimestampInMs = loadTimestampInMs,
                jmDetailsLoadComplete = isSufficient
            )

            repository.putOffer(updatedOffer)
        }
    }

    /**
     * Same pattern, replacing the offerDetails value, timestamp and flag.
     */
    suspend fun loadDetails(
        offerDetails: OfferDetails2?,
        loadTimestampInMs: Long?,
        isSufficient: Boolean
    ) {
        mutex.withLock {
            val cachedOffer = fetchOffers() ?: throw LoaderOfferError(
                LoaderError.OfferNotFound
            )
            val updatedOffer = cachedOffer.copy(
                offerDetails = offerDetails,
                offerDetailsLoadTimestampInMs = loadTimestampInMs,
                offerDetailsLoadComplete = isSufficient
            )

            repository.putOffer(updatedOffer)
        }
    }

    /**
     * Same pattern, replacing the reviews value, timestamp and flag.
     */
    suspend fun loadPriceQuote(
        reviews: Reviews?,
        loadTimestampInMs: Long?,
        isSufficient: Boolean
    ) {
        mutex.withLock {
            val cachedOffer = fetchOffers() ?: throw LoaderOfferError(
                LoaderError.OfferNotFound
            )
            val updatedOffer = cachedOffer.copy(
                reviews = reviews,
                reviewsLoadTimestampInMs = loadTimestampInMs,
                reviewsLoadComplete = isSufficient
            )

            repository.putOffer(updatedOffer)
        }
    }

    /**
     * The container parameter is non-nullable, so this section cannot be cleared through this
     * method.
     */
    suspend fun loadSummary(
        searchDetailsOfferContainer: SearchDetailsOfferContainer,
        loadTimestampInMs: Long?,
        isSufficient: Boolean
    ) {
        mutex.withLock {
            val cachedOffer = fetchOffers() ?: throw LoaderOfferError(
                LoaderError.OfferNotFound
            )
            val updatedOffer = cachedOffer.copy(
                searchDetailsOfferContainer = searchDetailsOfferContainer,
                searchDetailsOfferContainerLoadTimestampInMs = loadTimestampInMs,
                searchDetailsOfferContainerLoadComplete = isSufficient
            )

            repository.putOffer(updatedOffer)
        }
    }

    /**
     * Same pattern, replacing the units value, timestamp and flag.
     */
    suspend fun loadGallery(
        units: OfferUnits?,
        loadTimestampInMs: Long?,
        isSufficient: Boolean
    ) {
        mutex.withLock {
            val cachedOffer = fetchOffers() ?: throw LoaderOfferError(
                LoaderError.OfferNotFound
            )
            val updatedOffer = cachedOffer.copy(
                units = units,
                unitsLoadTimestampInMs = loadTimestampInMs,
                unitsLoadComplete = isSufficient
            )

            repository.putOffer(updatedOffer)
        }
    }
}
