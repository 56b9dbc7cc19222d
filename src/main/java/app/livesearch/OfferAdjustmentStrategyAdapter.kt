/*
 * Gives DefaultLoader a LoaderOfferProcessor backed by DirtyOfferRetryStrategy. It is applied to
 * each published offer and to every prioritize result.
 */
package app.livesearch

import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.LoaderPrioritization

/**
 * Delegates both calls to its own DirtyOfferRetryStrategy, created per adapter.
 */
class OfferAdjustmentStrategyAdapter() : LoaderOfferProcessor {

    private val adjuster = DirtyOfferRetryStrategy()

    override fun processOffer(offer: LoaderOffer): LoaderOffer {
        return adjuster.processOffer(offer)
    }

    override fun processPrioritization(prioritization: LoaderPrioritization): LoaderPrioritization {
        return adjuster.processPrioritization(prioritization)
    }
}
