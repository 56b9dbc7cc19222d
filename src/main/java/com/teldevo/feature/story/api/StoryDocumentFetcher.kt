/*
 * Fetches one story document by id, sending the default params plus version 2.0.0 as headers and
 * the search params as query parameters.
 */
package com.teldevo.feature.story.api

import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.read
import com.teldevo.shared.common.search.toExportMap

class StoryDocumentFetcher(
    private val storyApi: StoryApi,
) : StorySearchService {
    override suspend fun search(params: SearchParams): Story {
        val searchRequestParams =
            getDefaultParams().toMutableMap().apply {
                put("version", "2.0.0")
            }
        // params.read().storyId must be non-null, or the !! throws before the request.
        return storyApi.getStoryDocument(
            headers = searchRequestParams,
            storyId = params.read().storyId!!,
            params = params.toExportMap(),
        )
    }
}
