package app.offer.model

import app.environment2.SessionEnvironmentProvider
import app.listing.EnvironmentType
import app.listing.OfferConfig as LoaderOfferConfig
import app.listing.OfferConfigTtl
import app.listing.SearchComponentFactory

class OfferRepositoryFactory(
    private val config: OfferConfig,
    private val envHandle: SessionEnvironmentProvider
) {
    fun createRepository(): SessionGateway {
        // TTLs are in milliseconds. Offer is 15 min (15*60*1000 = 900000), availability 1 min,
        // price 1 h, and jm config, guests and reviews 24 h. Only MOCK maps to the mock
        // environment; every other value maps to production.
        val loaderConfig = LoaderOfferConfig(
            offerId = config.offerId,
            searchParameters = config.searchParameters,
            ttl = OfferConfigTtl(
                offerTtlMs = 15 * 60 * 1000L,
                jmConfigTtlMs = 24 * 60 * 60 * 1000L,
                availabilityTtlMs = 1 * 60 * 1000L,
                priceTtlMs = 60 * 60 * 1000L,
                guestsTtlMs = 24 * 60 * 60 * 1000L,
                reviewsTtlMs = 24 * 60 * 60 * 1000L
            ),
            mode = if (config.mode == Environment.MOCK) EnvironmentType.MOCK else EnvironmentType.PRODUCTION
        )
        
        val component = SearchComponentFactory(
            offerConfig = loaderConfig,
            environmentHandle = envHandle
        ).create()
        // The built component is used directly as the repository's OfferLoader.
        return OfferRepositoryImpl(loaderOfferFacade = component)
    }
}
