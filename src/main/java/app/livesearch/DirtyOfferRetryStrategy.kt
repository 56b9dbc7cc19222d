/*
 * Retries offers that loaded dirty with a per-night EUR price below 9. processOffer resets such an
 * offer to NOT_LOADED, at most five times per offer id. processPrioritization then throttles ids
 * that have been reset, letting each through again only after more than two seconds. Retry counts
 * and last-allowed times live in two in-memory maps keyed by offer id, and nothing removes entries
 * from them.
 */
package app.livesearch

import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.LoaderPrioritization
import com.teldevo.shared.common.model.OfferStatus
import java.util.concurrent.TimeUnit

class DirtyOfferRetryStrategy : LoaderOfferProcessor {
    private val maxRetries = 5
    private val delaySeconds = 2
    /**
     * Incremented on each reset; never decremented.
     */
    private val retryCounts = mutableMapOf<String, Int>()
    /**
     * Epoch seconds of the last time a reset id was let through prioritization.
     */
    private val lastRetryTimes = mutableMapOf<String, Long>()

    override fun processOffer(offer: LoaderOffer): LoaderOffer {
        return when {
            // If offer is not DIRTY, return as is
            offer.status != OfferStatus.LOADED_DIRTY -> offer

            offer.offer == null -> offer

            else -> {
                val price = try {
                    // An exception while reading or converting the price is treated as no price,
                    // which leaves the offer unchanged.
                    offer.offer!!.price.info?.perNightInEur?.toInt()
                } catch (_: Exception){
                    null
                }
                if (price != null && price < 9) {
                    val currentRetries = retryCounts[offer.offerId] ?: 0

                    // With a count of 5, the sixth dirty cheap result is kept dirty for good.
                    if (currentRetries >= maxRetries) {
                        // Max retries reached, keep as DIRTY
                        offer
                    } else {
                        // Increment retry count and return offer with cleared status
                        retryCounts[offer.offerId] = currentRetries + 1
                        // Drops the loaded offer but keeps the preview, so the id can be loaded
                        // again.
                        LoaderOffer(
                            offerId = offer.offerId,
                            preview = offer.preview,
                            offer = null,
                            status = OfferStatus.NOT_LOADED
                        )
                    }
                } else {
                    offer
                }
            }
        }
    }

    override fun processPrioritization(prioritization: LoaderPrioritization): LoaderPrioritization {
        // If it's a delay prioritization, return as-is
        return when (prioritization) {
            is LoaderPrioritization.delay -> prioritization
            is LoaderPrioritization.allLoaded -> prioritization
            is LoaderPrioritization.offerIds -> {
                // Second resolution, which the delay comparison below relies on.
                val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                val filteredIds = prioritization.value.filter { offerId ->

                    val currentRetries = retryCounts[offerId] ?: 0
                    // Only ids reset at least once are throttled.
                    if (currentRetries > 0) {
                        val lastRetryTime = lastRetryTimes[offerId]

                        when {
                            // The first request after a reset passes immediately and starts the
                            // timer.
                            lastRetryTime == null -> {
                                // Never retried before, allow it
                                lastRetryTimes[offerId] = currentTime
                                true
                            }
                            // Strictly greater: with last = 100, the id passes at 103 but not at
                            // 102.
                            lastRetryTime + delaySeconds < currentTime -> {
                                // Enough time has passed since last retry, allow it
                                lastRetryTimes[offerId] = currentTime
                                true
                            }
                            else -> {
                                // Too little time since last retry, exclude it
                                false
                            }
                        }
                    } else {
                        // No retries yet, include it
                        true
                    }
                }
                // If every requested id is throttled, ask for a two-second delay instead of an
                // empty id list. An empty input passes through as an empty list.
                return if (filteredIds.size == 0 && prioritization.value.isNotEmpty()) {
                    LoaderPrioritization.delay(delaySeconds)
                } else {
                    LoaderPrioritization.offerIds(filteredIds)
                }
            }
        }
    }
}
