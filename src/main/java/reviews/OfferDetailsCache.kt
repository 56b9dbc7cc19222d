/*
 * Builds offer details with a repository factory for each offer and search, and keeps recent
 * results in an access-ordered map. Repeated calls with the same offer and search then return the
 * same object.
 */
package reviews

import com.teldevo.shared.common.search.SearchParams
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.di.EnvironmentProvider
import app.debugutil.FeatureFlag
import app.mapping.toSearchDescriptors
import offerdetails.OfferDetails
import app.booking.option.OfferReviewsConfig
import app.booking.option.ReviewRepositoryFactory
import app.search.parameters.SearchParameters

class OfferDetailsCache(
        private val environmentProvider: EnvironmentProvider,
        private val remoteConfig: DataLoader,
) {
    /**
     * Holds at most five entries. A read through get marks an entry as recently used, so the least
     * recently read entry is dropped when a sixth is added.
     */
    private val cache = LruMap<Int, OfferDetails>(5)

    private fun cacheKey(offerId: String, searchParameters: SearchParameters): Int {
        // Combines both hashes with the usual 31 multiplier; for example, hashes 2 and 7 give 2 *
        // 31 + 7 = 69.
        return offerId.hashCode() * 31 + searchParameters.hashCode()
    }

    fun getDetails(offerId: String, searchParams: SearchParams): OfferDetails {
        val searchParameters = searchParams.toSearchDescriptors()
        val cacheKey = cacheKey(offerId, searchParameters)
        if (!cache.containsKey(cacheKey)) {
            // The feature-flag value is read only on a cache miss, so a cached entry keeps the
            // flag state it was built with.
            cache[cacheKey] = ReviewRepositoryFactory(
                    OfferReviewsConfig(
                            offerId,
                            searchParams.toSearchDescriptors(),
                            remoteConfig.isConfigEnabled(FeatureFlag.ReviewsSummary)
                    ),
                    environmentProvider.requireEnvironment().envHandle
            ).create()
        }
        val details = cache[cacheKey]
        return details!!
    }
}
