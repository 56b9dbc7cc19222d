/*
 * Turns a JSON object into a StoryTextImageElement. Identifiers and optional texts are read
 * directly, while the button, image and media settings go to shared parsers. storyId, position and
 * itemCount come from the caller.
 */
package app.story.element2

import app.json.JsonValue
import app.story2.ImagePosition
import app.story2.parseImagePosition
import app.story2.ImageRatio
import app.story2.parseImageRatio
import app.story2.parseStoryCtaButton
import app.story2.parseStoryImage

fun JsonValue.parseStoryTextImage(
    storyId: String,
    position: Int,
    itemCount: Int
): StoryTextImageElement {
    // When a media parser returns null, the element still gets a fixed layout: the image on the
    // RIGHT at its ORIGINAL_RATIO.
    return StoryTextImageElement(
        storyId = storyId,
        storyElementType = getChild("storyElementType").requireString(),
        version = getChild("version").requireString(),
        trackingId = getChild("trackingId").requireString(),

        title = getChild("title").stringOrNull(),
        subTitle = getChild("subTitle").stringOrNull(),
        description = getChild("description").stringOrNull(),

        ctaButton = getChild("ctaButton").parseStoryCtaButton(),
        image = getChild("image").parseStoryImage(),
        mediaPosition = getChild("mediaPosition").parseImagePosition()
            ?: ImagePosition.RIGHT,
        mediaDisplayMode = getChild("mediaDisplayMode").parseImageRatio()
            ?: ImageRatio.ORIGINAL_RATIO,

        position = position,
        itemCount = itemCount
    )
}
