/*
 * Declares the Retrofit endpoints for story feeds and single story documents; each call is
 * suspend, takes a header map and returns a Story.
 */
package com.teldevo.feature.story.api

import com.teldevo.shared.common.model.Story
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface StoryApi {
    /**
     * Both feed methods call the same path and differ only in their query parameters: one sends
     * limit, the other sends locationId.
     */
    @GET("/api/v2/story/feed")
    suspend fun getStoryFeedWithLimit(
        @HeaderMap headers: Map<String, String>,
        @Query("strategy") strategy: String,
        @Query("limit") limit: Int,
    ): Story

    @GET("/api/v2/story/feed")
    suspend fun getStoryFeedForLocation(
        @HeaderMap headers: Map<String, String>,
        @Query("locationId") locationId: String,
        @Query("strategy") strategy: String,
    ): Story

    /**
     * storyId is placed into the path, and every entry of params is added as a query parameter.
     */
    @GET("/api/v2/story/document/{storyId}/app")
    suspend fun getStoryDocument(
        @HeaderMap headers: Map<String, String>,
        @Path("storyId") storyId: String,
        @QueryMap params: Map<String, String>,
    ): Story
}
