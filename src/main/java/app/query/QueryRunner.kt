package app.query

import app.search.parameters.SearchParameters

import responses.HttpClient

interface QueryRunner {

    /**
     * Loads the search details of the offers with the given ids under the search parameters.
     */
    suspend fun runQuery(ids: List<String>, parameters: SearchParameters, client: HttpClient): SearchDetails
}
