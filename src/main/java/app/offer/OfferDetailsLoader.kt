/*
 * Loads one offer in stages inside a single coroutine scope. A batch load runs first, then the
 * stored offer is read and the load branches on its container status. An unavailable offer gets
 * null loads and an early return, and a NOT_LOADED offer is an error. Otherwise a TTL details
 * refresh, a reviews sync and a units sync run concurrently, plus onsite detail and guest loaders
 * for onsite booking types. All helpers share the same config and access.
 */
package app.offer

import app.environment2.SessionEnvironmentProvider
import app.listing.LoaderError
import app.listing.LoaderOfferConfig as OfferConfig
import app.listing.OfferDataSource
import app.listing.OfferLoader2
import app.offer.units.SearchItemProvider
import app.query.BookingType
import app.query.LoadState
import booking.status.BookingApi
import com.teldevo.sdk.model.facade.offer.loader.LoaderOfferError
import app.booking.guests.JmGuestsApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import network.SuspendingFetcher
import offer.details.RemoteSearchService

/**
 * High-level loader that orchestrates multiple detail fetchers for a single offer.
 *
 * It:
 * - runs the batch load step
 * - verifies the current offer exists
 * - handles NOT_AVAILABLE / NOT_LOADED states
 * - refreshes offer details via [RemoteSearchService] when TTL is expired (or missing)
 * - syncs reviews and units concurrently
 * - additionally loads onsite booking/guest details for ONSITE_* booking types
 */
class OfferDetailsLoader(
    config: OfferConfig,
    access: OfferLoader2,
    private val batchIndex: Int,
    private val batchSize: Int,
    private val batchLoader: OfferDataSource,
    private val offerDetailsApi: RemoteSearchService,
    private val jmDetailsApi: BookingApi,
    private val jmGuestsApi: JmGuestsApi,
    private val reviewsApi: SuspendingFetcher,
    private val unitsApi: SearchItemProvider,
    private val envHandle: SessionEnvironmentProvider
) {
    val config: OfferConfig = config
    val access: OfferLoader2 = access

    suspend fun loadOffers() {
        coroutineScope {
            // Load the current batch of offers.
            BatchOfferLoader(config, access, batchIndex, batchSize, batchLoader).loadBatch()

            // This read comes after the batch load so it sees that step's result; null ends the
            // load with OfferNotFound before any job starts.
            val offers = access.fetchOffers()
                ?: throw LoaderOfferError(LoaderError.OfferNotFound)

            val offer = offers
            val container = offer.searchDetailsOfferContainer
            // A missing container and a null status raise the same InvalidStatus error.
            val status = container?.status ?: throw LoaderOfferError(
                LoaderError.SearchDetailsOfferContainerInvalidStatus
            )

            when (status) {
                LoadState.NOT_AVAILABLE -> {
                    // For NOT_AVAILABLE, five loads each get null data, a null timestamp and true,
                    // and no job starts; the labelled return leaves only the scope, so loadOffers
                    // ends normally.
                    access.loadDetails(null, null, true)
                    access.loadPreview(null, null, true)
                    access.loadOffer(null, null, true)
                    access.loadPriceQuote(null, null, true)
                    access.loadGallery(null, null, true)
                    return@coroutineScope
                }
                LoadState.NOT_LOADED -> {
                    // The batch load has already run by this point, so a NOT_LOADED status here is
                    // raised as an error rather than loaded again.
                    throw LoaderOfferError(
                        LoaderError.RepositoryUnsupportedPredicate,
                        "offer status set to NOT_LOADED after loading"
                    )
                }
                else -> Unit
            }

            val searchDetailsOffer = container.searchDetailsOffer
                ?: throw LoaderOfferError(
                    LoaderError.SearchDetailsOfferContainerNotFound
                )

            // Every job started below is collected here so they can all be awaited together at the
            // end.
            val deferred = mutableListOf<Deferred<Unit>>()

            // 1) Offer details refresh (TTL-based)
            deferred.add(
                async {
                    // OfferRefresher reads the offer again through access and may skip the remote
                    // fetch when the TTL has not passed.
                    OfferRefresher(config, access, offerDetailsApi, envHandle).refreshOffer()
                }
            )

            // 2) Reviews refresh
            deferred.add(
                async {
                    ReviewSync(config, access, reviewsApi, envHandle).syncReviews()
                }
            )

            // 3) Units refresh
            deferred.add(
                async {
                    UnitSync(config, access, unitsApi, envHandle).syncUnits()
                }
            )

            // 4) Product-specific details (onsite)
            when (searchDetailsOffer.bookingType) {
                // Only these two booking types add the detail and guest loaders, giving five
                // concurrent jobs instead of three.
                BookingType.ONSITE_BOOKING,
                BookingType.ONSITE_INQUIRY -> {
                    deferred.add(
                        async {
                            DetailsOfferLoader(config, access, jmDetailsApi, envHandle).load()
                        }
                    )
                    deferred.add(
                        async {
                            GuestsOfferLoader(config, access, jmGuestsApi, envHandle).load()
                        }
                    )
                }
                else -> {
                    // Other booking types get preview and offer loads with null data, made inline
                    // while the three jobs already run.
                    access.loadPreview(null, null, true)
                    access.loadOffer(null, null, true)
                }
            }

            // Inside coroutineScope, a failure in any job cancels the others and is rethrown from
            // loadOffers.
            awaitAll(*deferred.toTypedArray())
        }
    }
}
