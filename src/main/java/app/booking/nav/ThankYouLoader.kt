/*
 * Loads the order shown after a booking and, when the order names an offer, the matching search
 * offer, then publishes both as one BookingAction. fetch stores the result in an atomic reference
 * before emitting it on a shared flow, so a collector that reads result sees the same value. A
 * mutex serialises calls to fetch, so overlapping calls finish and emit one after another.
 */
package app.booking.nav

import app.environment2.SessionEnvironmentProvider
import app.query.QueryRunner
import app.query.SearchDetailsOffer
import app.query.SearchDetailsOfferContainer
import app.search.filter.LocationFilterValue
import app.search.parameters.SearchParametersBuilder
import app.util.atomic.getValue
import booking.thankyou.LorroRixApi
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ThankYouLoader(
    private val config: LorroRixConfig,
    private val environmentHandle: SessionEnvironmentProvider,
    private val lorroRixApi: LorroRixApi,
    private val searchDetailsApi: QueryRunner
) : ThankYouSource {
    /**
     * With no replay and no buffer, emit suspends until current collectors take the value, and a
     * value emitted with no collector is lost; result still holds it.
     */
    private val events: MutableSharedFlow<DetailsLoaded> = MutableSharedFlow()
    override val state: SharedFlow<DetailsLoaded> = events.asSharedFlow()

    private val currentResult = AtomicReference<BookingAction>(BookingAction.EmptyBookingAction)
    private val mutex = Mutex()

    override val result: BookingAction
        get() = currentResult.getValue()

    override suspend fun fetch() {
        coroutineScope {
            mutex.withLock {
                val session = environmentHandle.session

                val details = lorroRixApi.fetchOrderDetails(config.orderId, session)
                // The offer is only looked up when the order refers to one.
                val offer: SearchDetailsOffer? = if (details.offerId == null) {
                    null
                } else {
                    val offers = listOf(details.offerId)

                    val parameter = SearchParametersBuilder().apply {
                        add(LocationFilterValue(details.locationId))
                    }.build()
                    // The query asks for a single offer id filtered by the order's location.
                    // first() throws on an empty offer list, and a failed cast or lookup leaves
                    // result unchanged.
                    val searchDetails = searchDetailsApi.runQuery(offers, parameter, environmentHandle.session).offers
                        .first() as SearchDetailsOfferContainer
                    searchDetails.searchDetailsOffer
                }
                val bookingDetails = BookingAction.DetailsWithOffer(
                    details = details,
                    offer = offer,
                    clickId = config.clickId
                )
                currentResult.set(bookingDetails)
                events.emit(DetailsLoaded(bookingDetails))
            }
        }
    }
}
