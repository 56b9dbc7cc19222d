package search2

import app.search.parameters.SearchParameters
import responses.HttpClient

/**
 * Loads the alternative searches offered beside a section's search.
 */
interface AlternativeDataApi {
    suspend fun search(searchParameters: SearchParameters, httpClient: HttpClient): List<AlternativeData>
}
