package app.settings

import responses.HttpClient

interface SuspendingReader {
    /**
     * The currencies the backend offers (CurrencyFetcherImpl).
     */
    suspend fun read(httpClient: HttpClient): List<Currency>
}
