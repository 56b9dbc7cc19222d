/*
 * Builds a CheckoutOffer for one offer by starting search-details, guests and price lookups at
 * once, optionally fetching sales arguments, then combining the results. Search details and guests
 * are kept along with the parameters they were loaded for, and are reused when the next call
 * passes equal parameters. The mutex keeps calls one at a time, so the caches and their parameters
 * are read and written together.
 */
package app.checkout

import app.environment2.SessionEnvironmentProvider
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.query.ChunkedOfferApi
import app.util.atomic.getValue
import app.util.atomic.setValue
import booking.status.BookingApi
import com.teldevo.sdk.model.error.ModelError
import guests.Guests2
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.search.parameters.SearchParameters
import sales.SalesArgumentsSource
import app.booking.guests.JmGuestsApi
import app.query.SearchDetails

class OfferSalesRepository(
    private val offerId: String,
    private val environmentHandle: SessionEnvironmentProvider,
    private val enabled: Boolean,
    private val searchDetailsApi: ChunkedOfferApi,
    private val jmGuestsApi: JmGuestsApi,
    private val jmDetailsApi: BookingApi,
    private val offerSalesArgumentsApi: SalesArgumentsSource
) {

    /**
     * Filled after a load and reused by later calls with equal searchParameters; a
     * null result is stored as null, so the query runs again next time.
     */
    private val searchDetailsCache =
        AtomicReference<SearchDetails?>(null)
    /**
     * The parameters the two caches were loaded for; compared with equals on each call.
     */
    private val cachedParameters =
        AtomicReference<SearchParameters?>(null)
    private val offerDetailsCache =
        AtomicReference<Guests2?>(null)
    /**
     * Held for the whole load, so a second caller waits until the first has stored its results.
     */
    private val mutex = Mutex()

    suspend fun loadOfferDetails(searchParameters: SearchParameters): CheckoutOffer =
            coroutineScope {
                mutex.withLock {

                    // False on the first call, since cachedParameters starts null and
                    // searchParameters is non-null.
                    val sameParameters = cachedParameters.get() == searchParameters
                    val cachedSearchDeferred = async {
                        (if (sameParameters) searchDetailsCache.getValue() else null)
                                ?: searchDetailsApi.runQuery(listOf(offerId), searchParameters, environmentHandle.session)
                    }
                    val guestsDeferred = async {
                        (if (sameParameters) offerDetailsCache.getValue() else null)
                                ?: jmGuestsApi.fetchGuests(offerId, searchParameters, environmentHandle.session)
                    }
                    // Price details are never cached and are fetched on every call.
                    val searchDetailsDeferred = async {
                        jmDetailsApi.fetchPriceDetails(offerId, searchParameters, environmentHandle.session)
                    }

                    // If any lookup throws, coroutineScope cancels the other children and
                    // rethrows, so the caches below stay as they were.
                    val details = searchDetailsDeferred.await()

                    // Runs while the async lookups are in flight; only ModelError is caught and
                    // turned into an empty list, and other exceptions propagate.
                    val salesArguments = if (enabled) {
                        try {
                            val payload = offerSalesArgumentsApi.fetchSalesArguments(
                                offerId,
                                environmentHandle.session
                            )
                            // The result follows the order of the checkoutTop placement names.
                            PlacementMatcher.matchPlacements(payload.placements.checkoutTop, payload)
                        } catch (modelError: ModelError) {
                            Logger.logError(LogLevel.ERROR, modelError)
                            emptyList()
                        }
                    } else {
                        emptyList()
                    }

                    val searchDetails = cachedSearchDeferred.await()
                    val guests = guestsDeferred.await()
                    // Null when search details are null or contain no offers.
                    val offer = searchDetails?.offers?.firstOrNull()?.searchDetailsOffer

                    searchDetailsCache.setValue(searchDetails)
                    offerDetailsCache.setValue(guests)
                    // Set only after both caches are stored, so equal parameters always point at
                    // the values from the same load.
                    cachedParameters.set(searchParameters)

                    return@withLock CheckoutOffer(
                        id = offerId,
                        offer = offer,
                        price = details.price,
                        booking = details.booking,
                        terms = details.terms,
                        guests = guests,
                        searchParameters = searchParameters,
                        salesArguments = salesArguments,
                        payment = details.payment
                    )
                }
            }

}
