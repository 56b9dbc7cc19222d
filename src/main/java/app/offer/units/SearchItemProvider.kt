package app.offer.units

import app.search.parameters.SearchParameters
import responses.HttpClient

interface SearchItemProvider {
    /**
     * Loads the units of the offer with the given id for the search parameters.
     */
    suspend fun fetchUnits(id: String, searchParameters: SearchParameters, httpClient: HttpClient): OfferUnits
}
