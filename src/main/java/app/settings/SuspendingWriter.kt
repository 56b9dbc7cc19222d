package app.settings

import responses.HttpClient

interface SuspendingWriter {
    /**
     * The languages the backend offers (LanguageSettingsFetcher).
     */
    suspend fun fetchLanguages(httpClient: HttpClient): List<Language>
}
