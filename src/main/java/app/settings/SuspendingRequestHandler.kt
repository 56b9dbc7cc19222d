package app.settings

import app.data2.Locale2
import responses.HttpClient

interface SuspendingRequestHandler {
    /**
     * The settings (/api/v2/settings) for the locale; a null locale sends none.
     */
    suspend fun fetchEnvironment(locale: Locale2?, httpClient: HttpClient): Settings
}
