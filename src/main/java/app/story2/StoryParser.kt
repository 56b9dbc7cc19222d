/*
 * Parses a story object into a Story2: the storyId must be a string, and each entry of "content"
 * is routed to an element parser by a key built from its type and version. Each element parser
 * gets the storyId, the element's position and the total element count. An element that raises
 * ModelError is logged and dropped, so one bad element does not sink the story. A JsonError
 * outside those per-element catches, such as a missing storyId, is logged and the function returns
 * null.
 */
package app.story2

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.search4.SearchErrorCode
import app.story.element2.parseRelatedStories
import app.story.element2.StoryIntroElementFactory.parse as parseIntro
import app.story.element2.StoryRelatedStoriesCollectionParser.parse as parseRelatedStoriesCollection
import app.story.element2.parseStoryTextImage
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.sdk.model.json.JsonError
import com.teldevo.sdk.model.search.SearchError

fun JsonValue.parseStory(): Story2? {
  if (isNull()) return null
  try {
    val storyId = getChild("storyId").requireString()
    val plainContentElements = getChild("content").arrayOr()
    // contentSize counts every raw entry, including ones later dropped, so an index and size can
    // disagree with the final content list.
    val contentSize = plainContentElements.size()
    val content = plainContentElements
      .asList()
      .withIndex()
      .mapNotNull { (index, child) ->
        try {
          // The key joins type and version with a dash, e.g. type "story-element-intro" and
          // version "v1" give "story-element-intro-v1".
          val elementKey = child
            .getChild("storyElementType").requireString() +
              "-" +
              child.getChild("version").requireString()

          // Returning null from mapNotNull removes the entry; keys not in the list below and not
          // ignored throw SearchError carrying the key.
          return@mapNotNull when (elementKey) {
            "story-element-intro-v1" -> child.parseIntro(
              storyId,
              index,
              contentSize
            )
            "story-element-text-image-v1" -> child.parseStoryTextImage(
              storyId,
              index,
              contentSize
            )
            "story-element-related-stories-v1" -> child.parseRelatedStories(
              storyId,
              index,
              contentSize
            )
            "story-element-related-stories-collection-v1" -> child.parseRelatedStoriesCollection(
              storyId,
              index,
              contentSize
            )
            else -> if (ignoredElementTypes.contains(elementKey)) null
            else throw SearchError(
              SearchErrorCode.searchParamValidationFailure,
              elementKey
            )
          }
        } catch (error: ModelError) {
          // Invalid elements are logged and skipped; the key is logged as null if it can't be read.
          val elementKey = try {
            // The key is rebuilt because the one from the try block is out of scope here.
            child
              .getChild("storyElementType").requireString() +
                "-" +
                child.getChild("version").requireString()
          } catch (keyError: Throwable) {
            null
          }
          Logger.logError(
            LogLevel.ERROR, SearchError(
              SearchErrorCode.searchParamValidationFailure,
              elementKey,
              error
            )
          )
          return@mapNotNull null
        }
      }
    // Content keeps the order of the raw array, minus dropped entries.
    return Story2(storyId, content)
  } catch (error: JsonError) {
    Logger.logError(LogLevel.ERROR, error)
  }
  return null
}

/**
 * Keys here are dropped quietly, with no error and no log.
 */
private val ignoredElementTypes: List<String> = listOf(
  "story-element-curated-offers-v1"
)
