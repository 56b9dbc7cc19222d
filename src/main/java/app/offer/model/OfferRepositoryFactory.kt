package app.offer.model

import app.environment2.SessionEnvironmentProvider
import app.listing.EnvironmentType
import app.listing.LoaderOfferConfig
import app.listing.LoaderOfferConfigTtl as OfferConfigTtl
import app.listing.SearchComponentFactory

class OfferRepositoryFactory(
    private val config: OfferConfig,
    private val envHandle: SessionEnvironmentProvider
) {
    fun createRepository(): SessionGateway {
        // TTLs are in milliseconds. Offer details are 15 min (15*60*1000 = 900000), search details
        // (availability) 1 min, JM price details 1 h, and units, guests and reviews 24 h. Only MOCK maps to the mock
        // environment; every other value maps to production.
        val loaderConfig = LoaderOfferConfig(
            offerId = config.offerId,
            searchParameters = config.searchParameters,
            ttl = OfferConfigTtl(
                offerDetailsTtlInMs = 15 * 60 * 1000L,
                unitsTtlInMs = 24 * 60 * 60 * 1000L,
                searchDetailsTtlInMs = 1 * 60 * 1000L,
                jmDetailsTtlInMs = 60 * 60 * 1000L,
                guestsTtlInMs = 24 * 60 * 60 * 1000L,
                reviewsTtlInMs = 24 * 60 * 60 * 1000L
            ),
            mode = if (config.mode == Environment.MOCK) EnvironmentType.MOCK else EnvironmentType.PRODUCTION
        )
        
        val component = SearchComponentFactory(
            config = loaderConfig,
            envHandle = envHandle
        ).create()
        // The built component is used directly as the repository's OfferLoader.
        return OfferRepositoryImpl(loaderOfferFacade = component)
    }
}
