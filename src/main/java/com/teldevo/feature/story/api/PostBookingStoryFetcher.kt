/*
 * Fetches the story feed for one location with the "post_booking" strategy, sending the default
 * params plus version 2.0.0 as request headers.
 */
package com.teldevo.feature.story.api

import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.search.SearchParams

class PostBookingStoryFetcher(
    private val storyApi: StoryApi,
) : StorySearchService {
    override suspend fun search(params: SearchParams): Story {
        val searchRequestParams =
            getDefaultParams().toMutableMap().apply {
                put("version", "2.0.0")
            }

        // params.locationId must be set, or the !! throws NullPointerException before any request.
        return storyApi.getStoryFeedForLocation(
            headers = searchRequestParams,
            locationId = params.locationId!!,
            strategy = "post_booking",
        )
    }
}
