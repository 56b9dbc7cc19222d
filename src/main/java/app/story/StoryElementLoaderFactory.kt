/*
 * Builds a story element loader whose search service is resolved from the given story type through
 * the selector.
 */
package app.story

import com.teldevo.feature.story.api.StoryServiceSelector
import com.teldevo.feature.story.api.StoryType

class StoryElementLoaderFactory(
    private val storyServiceFactory: StoryServiceSelector
) {
    fun createStoryElementLoader(storyDataType: StoryType): StoryElementLoader {
        return StoryElementLoader(storyServiceFactory.resolveService(storyDataType))
    }
}
