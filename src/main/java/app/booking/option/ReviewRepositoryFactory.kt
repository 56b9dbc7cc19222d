/*
 * Builds ReviewRepository instances for one offer config and session environment and returns them
 * as OfferDetails. Each create call invokes the three factory lambdas, so every repository gets
 * its own newly constructed fetchers and summary API instead of sharing instances.
 */
package app.booking.option

import app.environment2.SessionEnvironmentProvider
import prirara.summary.PriraRaOfferApi
import prirara.summary.PriraRaOfferApiDefault
import network.BatchFetcher
import network.ReviewsListFetcher
import network.SuspendingFetcher
import network.TranslatedReviewsFetcher
import offerdetails.OfferDetails

class ReviewRepositoryFactory(
    private val config: OfferReviewsConfig,
    private val environmentHandle: SessionEnvironmentProvider
) {
    /**
     * The defaults construct the standard fetchers, and each lambda runs once per create call.
     */
    private var reviewsApiFactory: () -> SuspendingFetcher = {
        ReviewsListFetcher()
    }
    private var translatedReviewsApiFactory: () -> BatchFetcher = {
        TranslatedReviewsFetcher()
    }
    private var priraRaOfferApiFactory: () -> PriraRaOfferApi = {
        PriraRaOfferApiDefault()
    }
    fun create(): OfferDetails = ReviewRepository(
        reviewsApi = reviewsApiFactory(),
        translatedReviewsApi = translatedReviewsApiFactory(),
        priraRaOfferApi = priraRaOfferApiFactory(),
        config = config,
        environmentHandle = environmentHandle
    )
}
