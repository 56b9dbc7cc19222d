/*
 * Fetches a story for the search parameters and turns its supported elements into positioned items
 * tagged with the story id.
 */
package app.story

import com.teldevo.feature.story.api.StorySearchService
import com.teldevo.feature.story.model.elements.UnsupportedStoryElement
import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.model.StoryElement
import com.teldevo.shared.common.search.SearchParams

class StoryElementLoader(private val storyService: StorySearchService) {
    suspend fun loadStoryElements(params: SearchParams): List<StoryElementItem> {
        val story = storyService.search(params) as Story
        // Indexes are assigned after filtering, so positions count only supported elements; a null
        // element list yields an empty list.
        return story.storyElements
            ?.filterNot { it is UnsupportedStoryElement }
            ?.mapIndexed { index, element -> StoryElementItem(element, index, story.storyId) }
            ?: emptyList()
    }
}
