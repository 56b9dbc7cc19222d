package app.story.element2

import app.json.JsonValue
import app.story2.ImagePosition
import app.story2.ImagePositionParser
import app.story2.ImageRatio
import app.story2.ImageRatioParser
import app.story2.StoryCtaButtonParser
import app.story2.StoryImageParser

/**
 * Builds the element from JSON with three required strings. If mediaPosition or mediaDisplayMode
 * cannot be parsed, RIGHT and ORIGINAL_RATIO are used. position and itemCount are passed through
 * unchanged.
 */
fun JsonValue.parseStoryTextImage(
    storyId: String,
    position: Int,
    itemCount: Int
): StoryTextImageElement {
    return StoryTextImageElement(
        storyId = storyId,
        storyElementType = get("storyElementType").requireString(),
        version = get("version").requireString(),
        trackingId = get("trackingId").requireString(),

        title = get("title").stringOrNull(),
        subTitle = get("subTitle").stringOrNull(),
        description = get("description").stringOrNull(),

        ctaButton = StoryCtaButtonParser.parse(get("ctaButton")),
        image = StoryImageParser.parse(get("image")),
        mediaPosition = ImagePositionParser.parseImagePosition(get("mediaPosition"))
            ?: ImagePosition.RIGHT,
        mediaDisplayMode = ImageRatioParser.parseImageRatio(get("mediaDisplayMode"))
            ?: ImageRatio.ORIGINAL_RATIO,

        position = position,
        itemCount = itemCount
    )
}
