/*
 * Keeps one offer's review state: it loads the review list and an optional review summary, then
 * fetches translations for chosen review ids on demand. Every change goes through applyState,
 * which stores the new OfferReviews and emits it on the shared flow only when it differs from the
 * current one. loadReviews must have stored reviews before syncTranslations does anything, because
 * translation sync returns early while reviews are null or disallow translations. Session errors
 * from the summary or translation calls are rethrown, and other model errors are only logged.
 */
package app.booking.option

import app.environment2.SessionEnvironmentProvider
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.util.atomic.getValue
import app.util.atomic.setValue
import com.teldevo.sdk.model.error.ModelError
import prirara.summary.PriraRaOfferApi
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import network.BatchFetcher
import network.SuspendingFetcher
import network.mergeReviews
import offerdetails.OfferDetails
import responses.matchesSessionError
import java.util.concurrent.atomic.AtomicReference

class ReviewRepository(
    private val reviewsApi: SuspendingFetcher,
    private val translatedReviewsApi: BatchFetcher,
    private val priraRaOfferApi: PriraRaOfferApi,
    private val config: OfferReviewsConfig,
    private val environmentHandle: SessionEnvironmentProvider
) : OfferDetails {

    /**
     * Serialises whole loadReviews calls, so two loads never interleave their state updates.
     */
    private val loadMutex = Mutex()
    /**
     * Guards loadingIds and the missing-id check, and is never held during a network fetch.
     */
    private val syncMutex = Mutex()
    private val events = MutableSharedFlow<OfferReviewsChangedEvent>()
    private val eventFlow = events.asSharedFlow()
    /**
     * Review ids whose translations are being fetched right now; read and changed only under
     * syncMutex.
     */
    private val loadingIds = AtomicReference<MutableSet<String>>(mutableSetOf())
    /**
     * Starts with no reviews, no translations and a None summary until loadReviews runs.
     */
    private val state = AtomicReference(
        OfferReviews(
            id = config.offerId,
            reviews = null,
            reviewSummary = CancellationOption.None,
            translatedReviews = null,
            howReviewsWorkUrl = environmentHandle.state.settings.urls.howReviewsWorkUrl
        )
    )

    override val flow: SharedFlow<OfferReviewsChangedEvent> get() = eventFlow
    override val currentState: OfferReviews get() = state.getValue()

    /**
     * An equal state is dropped without emitting, so collectors see only real changes.
     */
    private suspend fun applyState(newState: OfferReviews) {
        val previousState = state.getValue()
        if (previousState != newState) {
            state.setValue(newState)
            events.emit(OfferReviewsChangedEvent(newState))
        }
    }

    override suspend fun loadReviews() {
        coroutineScope {
            loadMutex.withLock {
                // Both requests start together; if this one fails, the failure propagates out of
                // coroutineScope and cancels the summary request too.
                val reviewsDeferred = async { reviewsApi.fetch(config.offerId, environmentHandle.session) }
                var summaryError: ModelError? = null
                val summaryDeferred = async {
                    try {
                        if (config.isReviewSummaryEnabled) {
                            priraRaOfferApi.fetchReviewsSummary(
                                ids = listOf(config.offerId),
                                searchParams = config.searchParameters,
                                client = environmentHandle.session
                            ).summaries.firstOrNull { it.offerId == config.offerId }
                        } else {
                            null
                        }
                    } catch (exc: ModelError) {
                        // Recorded instead of thrown, so the reviews and summary state still get
                        // applied before the error is handled below.
                        summaryError = exc
                        null
                    }
                }
                val reviews = reviewsDeferred.await()
                // Reviews are published before waiting on the summary, so observers can show them
                // early.
                applyState(currentState.copy(reviews = reviews))
                // The summary is only shown when there are at least two reviews
                val summary = if (reviews.reviews.size >= 2) {
                    summaryDeferred.await()
                } else {
                    // With 0 or 1 reviews the summary request is abandoned; for example, one
                    // review gives Summary2(null).
                    summaryDeferred.cancel()
                    null
                }
                applyState(
                    currentState.copy(
                        reviewSummary = CancellationOption.Summary2(summary?.summary)
                    )
                )
                // Only a session error escapes, and only after both state updates; a summary
                // request that was cancelled never records an error.
                summaryError?.let { error ->
                    if (error.matchesSessionError()) {
                        throw error
                    } else {
                        Logger.logError(LogLevel.ERROR, error)
                    }
                }
            }
        }
    }

    override suspend fun syncTranslations(reviewIds: Collection<String>) {
        val knownReviews = currentState.reviews ?: return
        if (!knownReviews.translationsAllowed) return
        // Example: asking for a, b and c while a is loading and b is already translated fetches
        // only c; duplicate ids collapse through toSet.
        val missingReviewIds = syncMutex.withLock {
            reviewIds.filter { reviewId ->
                !loadingIds.getValue().contains(reviewId) && currentState.translatedReviews?.reviews?.all { reviewModel -> reviewModel.reviewId != reviewId } ?: true
            }.toSet().also { missingReviewIds ->
                if (missingReviewIds.isEmpty()) return
                // Marking ids before the lock is released stops a concurrent call from fetching
                // them twice; an empty set returns from the whole function.
                loadingIds.getValue().addAll(missingReviewIds)
            }
        }
        try {
            // The fetch runs outside the lock, so other calls can filter and start their own ids
            // meanwhile.
            val translatedReviews = translatedReviewsApi.fetchAll(
                config.offerId,
                missingReviewIds,
                environmentHandle.session
            )
            currentState.copy(
                translatedReviews =
                    currentState.translatedReviews?.let {
                        // New translations are merged into the existing set; if there are none
                        // yet, the fetched result is used as is.
                        it.mergeReviews(translatedReviews)
                    } ?: translatedReviews
            ).let {
                applyState(it)
            }
        } catch (exc: ModelError) {
            if (exc.matchesSessionError()) {
                throw exc
            } else {
                Logger.logError(LogLevel.ERROR, exc)
            }
        } finally {
            // NonCancellable lets this cleanup run even when the caller is cancelled; otherwise
            // the ids would stay marked as loading and later calls would skip them.
            withContext(NonCancellable) {
                syncMutex.withLock { loadingIds.getValue().removeAll(missingReviewIds) }
            }
        }
    }

}
