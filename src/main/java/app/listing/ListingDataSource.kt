/*
 * Keeps the offer for config.offerId in the repository, fills it in through retry loops and
 * publishes each change as an event. loadOffer and refreshOffer each make up to five passes,
 * waiting 2000 ms before every pass after the first. Every pass runs under the shared mutex, so
 * passes from either method on one instance never overlap. A pass seeds an empty offer if none is
 * stored, snapshots the offer through OfferLoader2, runs a loader, snapshots again and emits
 * LoaderOfferChangedEvent when the two differ.
 */
package app.listing

import app.environment2.SessionEnvironmentProvider as EnvHandle
import app.listing.LoaderOffer as LoaderOffer2
import app.listing.LoaderOfferConfig as OfferConfig
import app.offer.BatchLoadRunner
import app.offer.OfferDetailsLoader
import app.offer.units.SearchItemProvider
import booking.status.BookingApi
import app.booking.guests.JmGuestsApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.SuspendingFetcher
import offer.details.RemoteSearchService
import java.util.concurrent.atomic.AtomicInteger

class ListingDataSource(
    private val config: OfferConfig,
    private val batchLoader: OfferDataSource,
    private val repository: OfferCache,
    private val offerDetailsApi: RemoteSearchService,
    private val jmDetailsApi: BookingApi,
    private val guestsApi: JmGuestsApi,
    private val reviewsApi: SuspendingFetcher,
    private val unitsApi: SearchItemProvider,
    private val envHandle: EnvHandle
) : OfferLoader {

    /**
     * With default settings there is no replay or buffer, so emit suspends until subscribers take
     * the event and events sent with no collector are lost; because emit runs inside the mutex, a
     * slow collector keeps the lock held.
     */
    private val mutableEvents = MutableSharedFlow<LoaderOfferChangedEvent>()
    override fun getStateFlow(): SharedFlow<LoaderOfferChangedEvent> = mutableEvents.asSharedFlow()
    private val mutex: Mutex = Mutex()

    override suspend fun loadOffer() {
        // Counts finished passes and stays 0 during the first pass, so the completion check cannot
        // end the first pass before a batch load.
        val attempt = AtomicInteger()
        val maximumAttempts = 5
        while (true) {
            // Worst case all five passes run, with four 2000 ms waits (8 s) plus the load time.
            if (attempt.get() >= maximumAttempts)
            {
                return
            }
            // Wait before every attempt after the first one
            if (attempt.get() > 0)
            {
                delay(2000)
            }
            mutex.withLock {
                val fetched: LoaderOffer2? = repository.getOffer(SearchUtils.OfferIdArgs(config.offerId))

                // Stores a fresh offer built from config so the repository has an entry for this
                // id before the loaders run.
                if (fetched == null)
                {
                    val offer: LoaderOffer2 = LoaderOffer2.create(config.offerId,
                        config.searchParameters)
                    repository.putOffer(offer)
                }

                val loader: OfferLoader2 = OfferLoader2(config,
                    repository)

                val oldOffers: LoaderOffer2? =
                    loader.fetchOffers()
                // Returning inside withLock still releases the mutex.
                val isDone: Boolean =
                    attempt.get() > 0 && oldOffers != null && oldOffers.searchDetailsOfferContainerLoadComplete

                if (isDone)
                {
                    return
                }

                // Gets the current pass number and the limit along with the shared loader.
                val batchRunner: BatchLoadRunner = BatchLoadRunner(config,
                    loader, attempt.get(), maximumAttempts, batchLoader
                )

                batchRunner.loadBatch()

                val newOffer: LoaderOffer2? = (loader.fetchOffers())

                // Relies on LoaderOffer equality, so an unchanged snapshot sends nothing and a
                // null snapshot is never emitted.
                val nonEqual: Boolean = oldOffers != newOffer

                if (nonEqual && newOffer != null)
                {
                    val theEvent: LoaderOfferChangedEvent = LoaderOfferChangedEvent(
                        newOffer
                    )
                    mutableEvents.emit(theEvent)
                }

                // Advanced only after a full pass; an exception from the loaders leaves the loop
                // with no further retries.
                attempt.set(attempt.get() + 1)
            }
        }
    }

    override fun getCurrentOffer(): LoaderOffer2 {
        // Blocks the calling thread until the read finishes; when nothing is stored, it returns a
        // new offer without saving it.
        return runBlocking {
            repository.getOffer(SearchUtils.OfferIdArgs(config.offerId)) ?: LoaderOffer2.create(
                config.offerId,
                config.searchParameters
            )
        }

    }

    /**
     * Same pass structure as loadOffer, but it runs OfferDetailsLoader with the API clients and
     * judges completion by isComplete().
     */
    override suspend fun refreshOffer() {
        val retryCount: AtomicInteger = AtomicInteger()
        val maximumAmountOfRetries: Int = 5

        while (true) {
            if (retryCount.get() >= maximumAmountOfRetries)
            {
                return
            }

            // Wait before every attempt after the first one
            if (retryCount.get() > 0)
            {
                delay(2000)
            }

            mutex.withLock {
                val fetched: LoaderOffer2? = repository.getOffer(
                    SearchUtils.OfferIdArgs(config.offerId)
                )

                if (fetched == null)
                {
                    val emptyOffer: LoaderOffer2 = LoaderOffer2.create(
                        config.offerId,
                        config.searchParameters
                    )
                    repository.putOffer(emptyOffer)
                }

                val loader: OfferLoader2 = OfferLoader2(
                    config,
                    repository
                )

                val offerDetailsLoader: OfferDetailsLoader = OfferDetailsLoader(
                    config, loader, retryCount.get(), maximumAmountOfRetries, batchLoader, offerDetailsApi, jmDetailsApi, guestsApi, reviewsApi,
                    unitsApi, envHandle
                )

                val oldOffers: LoaderOffer2? =
                    loader.fetchOffers()
                // The first pass always loads; later passes stop as soon as the stored offer
                // reports completion.
                val isDone: Boolean =
                    retryCount.get() > 0 && oldOffers != null && oldOffers.isComplete()

                if (isDone)
                {
                    return
                }

                offerDetailsLoader.loadOffers()

                val newOffer: LoaderOffer2? = loader.fetchOffers()

                val nonEqual: Boolean = oldOffers != newOffer

                if (nonEqual && newOffer != null)
                {
                    val theEvent: LoaderOfferChangedEvent = LoaderOfferChangedEvent(
                        newOffer
                    )
                    mutableEvents.emit(theEvent)
                }

                // Increments only when the pass did not end early or throw.
                retryCount.set(retryCount.get() + 1)
            }
        }
    }

    companion object

}
