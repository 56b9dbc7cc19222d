package app.settings

import responses.HttpClient

interface SuspendingLoader {
    /**
     * The countries the backend offers (CountryFetcherImpl).
     */
    suspend fun load(httpClient: HttpClient): List<Country>
}
