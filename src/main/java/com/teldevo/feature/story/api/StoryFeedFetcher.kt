/*
 * Fetches the general story feed. It adds an install id and, when a session exists, a session
 * reference to the default headers, and reads the strategy and limit from remote config on every
 * call.
 */
package com.teldevo.feature.story.api

import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.search.SearchParams
import app.debugutil.FeatureFlag
import app.holder.ResourceText
import app.holder.ScreenTracker
import app.config2.DataLoader

class StoryFeedFetcher(
    private val storyApi: StoryApi,
    private val appPersistentStateInteractor: ResourceText,
    private val userSessionInteractor: ScreenTracker,
    private val remoteConfig: DataLoader,
) : StorySearchService {
    override suspend fun search(params: SearchParams): Story {
        val searchRequestParams =
            getDefaultParams().toMutableMap().apply {
                put("app-install-id", appPersistentStateInteractor.getName())
                // The uref header is left out when getSessionId returns null.
                userSessionInteractor.getSessionId()?.let {
                    put("uref", it)
                }
            }

        // The casts assume the config returns a String and a Number; any other type throws
        // ClassCastException out of search. toInt truncates, so a limit of 20.9 becomes 20.
        val strategy = remoteConfig.load(FeatureFlag.StoryFeedStrategy) as String
        val limit = (remoteConfig.load(FeatureFlag.StoryFeedLimit) as Number).toInt()

        return storyApi.getStoryFeedWithLimit(
            headers = searchRequestParams,
            strategy = strategy,
            limit = limit,
        )
    }
}
