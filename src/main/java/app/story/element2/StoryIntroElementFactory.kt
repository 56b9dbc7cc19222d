package app.story.element2

import app.json.JsonValue
import app.story2.ImagePosition
import app.story2.ImagePositionParser
import app.story2.ImageRatio
import app.story2.ImageRatioParser
import app.story2.StoryCtaButtonParser
import app.story2.StoryImageParser
import app.story2.StoryPublisherParser
import app.story2.StoryVideoParser

internal object StoryIntroElementFactory {

    /**
     * storyId, position and itemCount come from the caller, not from the JSON. storyElementType,
     * version, trackingId and title must be strings. A missing mediaPosition falls back to RIGHT
     * and a missing mediaDisplayMode to ORIGINAL_RATIO.
     */
    fun JsonValue.parse(storyId: String, position: Int, itemCount: Int): StoryIntroElement {
        return StoryIntroElement(
            storyId = storyId,
            storyElementType = this["storyElementType"].requireString(),
            version = this["version"].requireString(),
            trackingId = this["trackingId"].requireString(),
            title = this["title"].requireString(),
            subTitle = this["subTitle"].stringOrNull(),
            description = this["description"].stringOrNull(),
            ctaButton = StoryCtaButtonParser.parse(this["ctaButton"]),
            publisher = StoryPublisherParser.parse(this["publisher"]),
            image = StoryImageParser.parse(this["image"]),
            video = StoryVideoParser.parseVideo(this["video"]),
            mediaPosition = ImagePositionParser.parse(this["mediaPosition"]) ?: ImagePosition.RIGHT,
            mediaDisplayMode = ImageRatioParser.parse(this["mediaDisplayMode"]) ?: ImageRatio.ORIGINAL_RATIO,
            showSponsoredLabel = this["showSponsoredLabel"].booleanOr(),
            position = position,
            itemCount = itemCount
        )
    }
}
