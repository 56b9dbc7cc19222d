/*
 * Decides whether to offer a satisfaction survey on search results. It needs a passing eligibility
 * check against a random threshold from 0 to 100 inclusive, a session counter above one and survey
 * availability.
 */
package app.search.feed

import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.csat.CsatEligibility
import app.counter.CounterHolder

class SearchCsatGate(
    private val remoteConfig: DataLoader,
    private val csatAvailability: CsatEligibility,
    private val searchSessionInfo: CounterHolder
) {
    private var csatThreshold: Int = (0..100).random()

    fun shouldShowCsat(): Boolean {
        // Short-circuits, so the counter and availability are read only after isEligible passes.
        return csatAvailability.isEligible(
            FeatureFlag.CsatOnSERP,
            FeatureFlag.CsatOnSERPProbability,
            csatThreshold
        ) && searchSessionInfo.counter.get() > 1 && csatAvailability.isCsatAvailable()
    }

    fun rerollThreshold() {
        csatThreshold = (0..100).random()
    }
}
