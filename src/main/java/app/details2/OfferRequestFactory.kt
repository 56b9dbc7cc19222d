package app.details2

import app.di.EnvironmentProvider
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import offer.sales.OfferSalesArgumentsProvider
import offer.sales.OfferSalesKey

class OfferRequestFactory(
    private val environmentProvider: EnvironmentProvider
) {
    /**
     * Only the offer id is used from the index; the section id is ignored. The HTTP session comes
     * from the current environment.
     */
    fun createOfferRequest(searchFeedIndex: SearchFeedIndex) = with(searchFeedIndex) {
        OfferSalesArgumentsProvider(
            OfferSalesKey(offerId), environmentProvider.requireEnvironment().envHandle)
            .create()
    }
}
