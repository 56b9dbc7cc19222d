/*
 * Turns one JSON object into a StoryRelatedStoriesCollectionElement. It resolves the type and
 * carousel layout first, then parses each entry of the collection array into a child element. A
 * null type or layout falls back to TABBED_CAROUSEL or DEFAULT, and a string that matches no
 * constant's value raises JsonError.
 */
package app.story.element2

import app.json.JsonErrorType
import app.json.JsonValue
import app.story2.parseStoryCtaButton
import app.story2.parseStoryImage
import com.teldevo.sdk.model.json.JsonError

internal object StoryRelatedStoriesCollectionParser {

    /**
     * Each child gets its array index as position and the array's size as itemCount; for three
     * entries, the children get positions 0, 1 and 2, each with itemCount 3. storyId is passed
     * down unchanged.
     */
    fun JsonValue.parse(storyId: String, position: Int, itemCount: Int): StoryRelatedStoriesCollectionElement {
        val collection = getChild("collection").arrayOr()
        val type = parseCollectionType(getChild("type"))
            ?: StoryRelatedStoriesCollectionElement.CollectionType.TABBED_CAROUSEL
        val carouselLayout = parseCarouselLayout(getChild("carouselLayout"))
            ?: StoryRelatedStoriesCollectionElement.CarouselLayout.DEFAULT
        return StoryRelatedStoriesCollectionElement(
            storyId = storyId,
            storyElementType = getChild("storyElementType").requireString(),
            version = getChild("version").requireString(),
            trackingId = getChild("trackingId").requireString(),
            title = getChild("title").stringOrNull(),
            subTitle = getChild("subTitle").stringOrNull(),
            description = getChild("description").stringOrNull(),
            ctaButton = getChild("ctaButton").parseStoryCtaButton(),
            image = getChild("image").parseStoryImage(),
            type = type,
            carouselLayout = carouselLayout,
            collection = collection.asList()
                .mapIndexed { index: Int, jsonValue: JsonValue ->
                    run {
                        jsonValue.parseRelatedStories(
                            storyId = storyId,
                            position = index,
                            itemCount = collection.size()
                        )
                    }
                },
            position = position,
            itemCount = itemCount
        )
    }

    /**
     * Matches on value, the JSON string, rather than on the constant name, so tabbed_carousel
     * yields TABBED_CAROUSEL. A string with no match throws a JsonError built from notFound, the
     * JSON path and that string.
     */
    private fun parseCollectionType(json: JsonValue): StoryRelatedStoriesCollectionElement.CollectionType? {
        if (json.isNull()) {
            return null
        }
        val value = json.requireString()
        return StoryRelatedStoriesCollectionElement.CollectionType.values()
            .find { it.value == value } ?: throw JsonError(JsonErrorType.notFound, json.getPath(), null, value)
    }

    /**
     * Follows the same rule as parseCollectionType: null gives null for the caller's default,
     * teaser yields TEASER, and an unknown string throws JsonError.
     */
    private fun parseCarouselLayout(json: JsonValue): StoryRelatedStoriesCollectionElement.CarouselLayout? {
        if (json.isNull()) {
            return null
        }
        val value = json.requireString()
        return StoryRelatedStoriesCollectionElement.CarouselLayout.values()
            .find { it.value == value } ?: throw JsonError(JsonErrorType.notFound, json.getPath(), null, value)
    }
}
