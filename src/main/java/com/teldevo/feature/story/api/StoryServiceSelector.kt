/*
 * Maps each StoryType to its fetcher. The when has no else, so a new StoryType value needs a
 * branch here before the code compiles.
 */
package com.teldevo.feature.story.api

class StoryServiceSelector(
    private val storyFeedService: StoryFeedFetcher,
    private val storyByIdService: StoryDocumentFetcher,
    private val storyByLocationService: PostBookingStoryFetcher
) {
    fun resolveService(storyDataType: StoryType): StorySearchService =
        when (storyDataType) {
            StoryType.FEED -> storyFeedService
            StoryType.SINGLE -> storyByIdService
            StoryType.LOCATION -> storyByLocationService
        }
}
