/*
 * Builds a session gateway for one offer. It wraps the offer id and search parameters in a
 * production-mode config and passes that, with the current environment's handle, to a repository
 * factory.
 */
package app.offers

import app.di.EnvironmentProvider
import app.offer.model.Environment
import app.offer.model.OfferConfig
import app.offer.model.OfferRepositoryFactory
import app.offer.model.SessionGateway
import app.search.parameters.SearchParameters

class OfferRequestFactory(private val environmentProvider: EnvironmentProvider) {
    fun createRequest(offerId: String, searchParameters: SearchParameters): SessionGateway {
        val config = OfferConfig(
            offerId = offerId,
            searchParameters = searchParameters,
            mode = Environment.PRODUCTION
        )
        return OfferRepositoryFactory(config, environmentProvider.requireEnvironment().envHandle)
            .createRepository()
    }
}
