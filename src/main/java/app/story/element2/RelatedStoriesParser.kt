/*
 * Builds a StoryRelatedStoriesElement from a JSON object. Scalar fields are read directly, and the
 * type and cardLayout strings are matched against enum values, with defaults when they are absent.
 * Each entry of the list array is parsed into a related story. The caller supplies storyId plus
 * this element's position and itemCount. The two private helpers share one pattern: they return
 * null for JSON null and throw JsonError for text that matches no constant.
 */
package app.story.element2

import app.json.JsonErrorType
import app.json.JsonValue
import app.story.element2.StoryRelatedStoriesElement.CardLayout
import app.story.element2.StoryRelatedStoriesElement.StoryType
import app.story2.parseRelatedStory
import app.story2.parseStoryCtaButton
import app.story2.parseStoryImage
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseRelatedStories(
    storyId: String,
    position: Int,
    itemCount: Int
): StoryRelatedStoriesElement {
    // The array is read once so it supplies both the entries and the count given to each related
    // story. A three-entry list gives indexes 0, 1 and 2, each with count 3, separate from this
    // element's own position and itemCount.
    val list = getChild("list").arrayOr()

    return StoryRelatedStoriesElement(
        storyId = storyId,
        type = parseStoryType(getChild("type")) ?: StoryType.TEASER,
        cardLayout = parseCardLayout(getChild("cardLayout")) ?: CardLayout.MEDIUM_LANDSCAPE,
        storyElementType = getChild("storyElementType").requireString(),
        version = getChild("version").requireString(),
        trackingId = getChild("trackingId").requireString(),

        title = getChild("title").stringOrNull(),
        subTitle = getChild("subTitle").stringOrNull(),
        description = getChild("description").stringOrNull(),
        ctaButton = getChild("ctaButton").parseStoryCtaButton(),
        image = getChild("image").parseStoryImage(),
        list = list.asList().mapIndexed { index, relatedStory ->
            relatedStory.parseRelatedStory(storyId, index, list.size())
        },
        showOnTop = getChild("showOnTop").booleanOr(),

        position = position,
        itemCount = itemCount
    )
}

/**
 * Returns null only for JSON null, so the caller can apply MEDIUM_LANDSCAPE. A present string must
 * equal some constant's value: "portrait" gives PORTRAIT, while "square" throws a notFound
 * JsonError carrying the path and the text.
 */
private fun parseCardLayout(json: JsonValue): CardLayout? {
    if (json.isNull()) return null
    val text = json.requireString()
    val enum = CardLayout.values().find { it.value == text }

    return enum ?: throw JsonError(
        subcategory = JsonErrorType.notFound,
        path = json.getPath(),
        segment = null,
        detail = text
    )
}

/**
 * Matches in the same way as parseCardLayout, but against StoryType values; the caller turns null
 * into TEASER.
 */
private fun parseStoryType(json: JsonValue): StoryType? {
    if (json.isNull()) return null
    val text = json.requireString()
    val enum = StoryType.values().find { it.value == text }

    return enum ?: throw JsonError(
        subcategory = JsonErrorType.notFound,
        path = json.getPath(),
        segment = null,
        detail = text
    )
}
