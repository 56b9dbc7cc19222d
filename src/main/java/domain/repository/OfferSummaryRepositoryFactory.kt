/*
 * Builds an OfferSummaryRepository from a fixed config and session provider. Each createRepository
 * call gets a fresh API instance from apiFactory, which by default constructs
 * PriraRaOfferApiDefault.
 */
package domain.repository

import app.environment2.SessionEnvironmentProvider
import prirara.summary.PriraRaOfferApi
import prirara.summary.PriraRaOfferApiDefault

class OfferSummaryRepositoryFactory(
    private val config: OfferSummaryConfig,
    private val environmentHandle: SessionEnvironmentProvider,
) {

    private var apiFactory: () -> PriraRaOfferApi = DefaultApiProvider

    fun createRepository(): ContentSource {
        return OfferSummaryRepository(config, apiFactory(), environmentHandle)
    }

    private object DefaultApiProvider : () -> PriraRaOfferApi {
        override fun invoke(): PriraRaOfferApi {
            return PriraRaOfferApiDefault()
        }
    }

}
