package offer.details

import responses.HttpClient

interface RemoteSearchService {
    /** Loads the details of the offer with the given nice id. */
    suspend fun fetchOfferDetails(niceId: String, client: HttpClient): OfferDetails
}
