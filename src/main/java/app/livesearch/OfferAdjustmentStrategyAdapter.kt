package app.livesearch

import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.LoaderPrioritization

/**
 * Delegates both calls to its own DefaultOfferAdjustment, created per adapter.
 */
class OfferAdjustmentStrategyAdapter() : OfferAdjustmentStrategy {

    private val adjuster = DefaultOfferAdjustment()

    override fun processOffer(offer: LoaderOffer): LoaderOffer {
        return adjuster.processOffer(offer)
    }

    override fun processPrioritization(prioritization: LoaderPrioritization): LoaderPrioritization {
        return adjuster.processPrioritization(prioritization)
    }
}
