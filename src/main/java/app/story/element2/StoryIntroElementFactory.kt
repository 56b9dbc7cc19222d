/*
 * Builds a StoryIntroElement from one JSON object, reading most fields from named children and
 * taking storyId, position and itemCount from the caller.
 */
package app.story.element2

import app.json.JsonValue
import app.story2.ImagePosition
import app.story2.parseImagePosition
import app.story2.ImageRatio
import app.story2.parseImageRatio
import app.story2.parseStoryCtaButton
import app.story2.parseStoryImage
import app.story2.parsePublisher
import app.story2.parseVideo

internal object StoryIntroElementFactory {

    /**
     * Declared as a member extension, so it can be called only where StoryIntroElementFactory is
     * in scope as a receiver. Required strings go through requireString and optional ones through
     * stringOrNull.
     */
    fun JsonValue.parse(storyId: String, position: Int, itemCount: Int): StoryIntroElement {
        // When the media position or display-mode parser returns null, RIGHT and ORIGINAL_RATIO
        // are used instead, so both fields are non-null in the result.
        return StoryIntroElement(
            storyId = storyId,
            storyElementType = getChild("storyElementType").requireString(),
            version = getChild("version").requireString(),
            trackingId = getChild("trackingId").requireString(),
            title = getChild("title").requireString(),
            subTitle = getChild("subTitle").stringOrNull(),
            description = getChild("description").stringOrNull(),
            ctaButton = getChild("ctaButton").parseStoryCtaButton(),
            publisher = getChild("publisher").parsePublisher(),
            image = getChild("image").parseStoryImage(),
            video = getChild("video").parseVideo(),
            mediaPosition = getChild("mediaPosition").parseImagePosition() ?: ImagePosition.RIGHT,
            mediaDisplayMode = getChild("mediaDisplayMode").parseImageRatio() ?: ImageRatio.ORIGINAL_RATIO,
            showSponsoredLabel = getChild("showSponsoredLabel").booleanOr(),
            position = position,
            itemCount = itemCount
        )
    }
}
