package autocomplete

import responses.HttpClient

/**
 * Looks up location suggestions for what the user typed.
 */
interface AutocompleteApi {
    suspend fun fetchSuggestions(query: String, limit: Int, httpClient: HttpClient): AutocompleteResult
}
