/*
 * Converts a Story2 domain story into the shared Story model. toStory maps each element through
 * toStoryElement, which picks a target type by the element's runtime class and falls back to an
 * unsupported element. The output therefore keeps the input's length and order. The private
 * helpers convert nested images, buttons, publishers and related stories, and map source enums to
 * target enums, several with a default for values they don't list.
 */
package feed.mapper

import android.os.Parcelable
import app.story.element2.StoryElement2
import app.story.element2.StoryIntroElement
import app.story.element2.StoryRelatedStoriesElement
import app.story.element2.StoryTextImageElement
import app.story2.ImagePosition
import app.story2.RelatedStory
import app.story2.Story2
import app.story2.StoryCtaButton
import app.story2.StoryImage
import app.story2.StoryPublisher
import com.teldevo.feature.story.model.Cta
import com.teldevo.feature.story.model.Media
import com.teldevo.feature.story.model.Publisher
import com.teldevo.feature.story.model.elements.IntroStoryElement
import com.teldevo.feature.story.model.elements.RelatedStoriesElement
import com.teldevo.feature.story.model.elements.RelatedStoryElement
import com.teldevo.feature.story.model.elements.TextWithImageStoryElement
import com.teldevo.feature.story.model.elements.UnsupportedStoryElement
import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.model.StoryElement
import com.teldevo.shared.common.model.StoryStatusCodes

/**
 * There is no else branch, so the when must stay exhaustive: a new source card layout will not
 * compile until it is mapped here.
 */
private fun toCardLayout(
    cardLayout: StoryRelatedStoriesElement.CardLayout
): RelatedStoriesElement.CardLayout =
    when (cardLayout) {
        StoryRelatedStoriesElement.CardLayout.SMALL_LANDSCAPE -> RelatedStoriesElement.CardLayout.SMALL_LANDSCAPE
        StoryRelatedStoriesElement.CardLayout.MEDIUM_LANDSCAPE -> RelatedStoriesElement.CardLayout.MEDIUM_LANDSCAPE
        StoryRelatedStoriesElement.CardLayout.LARGE_LANDSCAPE -> RelatedStoriesElement.CardLayout.LARGE_LANDSCAPE
        StoryRelatedStoriesElement.CardLayout.PORTRAIT -> RelatedStoriesElement.CardLayout.PORTRAIT
    }

/**
 * A missing URL stays null, and size and type go through their own enum mappers.
 */
private fun toCta(storyCtaButton: StoryCtaButton): Cta =
    with(storyCtaButton) {
        Cta(
            label = label,
            size = toCtaSize(size),
            type = toCtaType(type),
            url = url?.value
        )
    }

/**
 * INLINE_BETWEEN_OFFERS has no target layout of its own and is shown as TEASER; like toCardLayout,
 * this when has no else branch.
 */
private fun toLayoutType(type: StoryRelatedStoriesElement.StoryType): RelatedStoriesElement.LayoutType =
    when (type) {
        StoryRelatedStoriesElement.StoryType.CAROUSEL -> RelatedStoriesElement.LayoutType.CAROUSEL
        StoryRelatedStoriesElement.StoryType.LARGE_CAROUSEL -> RelatedStoriesElement.LayoutType.LARGE_CAROUSEL
        StoryRelatedStoriesElement.StoryType.INLINE -> RelatedStoriesElement.LayoutType.INLINE
        StoryRelatedStoriesElement.StoryType.TEASER -> RelatedStoriesElement.LayoutType.TEASER
        StoryRelatedStoriesElement.StoryType.INLINE_BETWEEN_OFFERS -> RelatedStoriesElement.LayoutType.TEASER
    }

/**
 * The source image has no alternative links, so Media always gets null here.
 */
private fun toMedia(image: StoryImage): Media =
    Media(
        id = image.id,
        link = image.link.value,
        links = null
    )

/**
 * Any position not listed here falls back to RIGHT.
 */
private fun toMediaPosition(imagePosition: ImagePosition): Media.Position =
    when (imagePosition) {
        ImagePosition.RIGHT -> Media.Position.RIGHT
        ImagePosition.LEFT -> Media.Position.LEFT
        ImagePosition.BELOW -> Media.Position.BELOW
        ImagePosition.ABOVE -> Media.Position.ABOVE
        ImagePosition.CENTER -> Media.Position.CENTER
        else -> Media.Position.RIGHT
    }

/**
 * Only the avatar needs conversion, and a missing avatar or URL stays null.
 */
private fun toPublisher(publisher: StoryPublisher): Publisher =
    with(publisher) {
        Publisher(
            avatar = avatar?.let { toMedia(it) },
            info = info,
            name = name,
            url = url?.value
        )
    }

/**
 * A null title becomes an empty string and the price comes from locationPrice. The nested image,
 * button and publisher are converted only when present.
 */
private fun toRelatedStoryElement(relatedStory: RelatedStory): RelatedStoryElement =
    with(relatedStory) {
        RelatedStoryElement(
            id = id,
            image = image?.let { toMedia(it) },
            price = locationPrice,
            title = title.orEmpty(),
            ctaButton = ctaButton?.let { toCta(it) },
            publisher = publisher?.let { toPublisher(it) },
            subTitle = subTitle,
            description = description,
            trackingId = trackingId
        )
    }

/**
 * Sizes other than SMALL and LARGE fall back to SMALL.
 */
private fun toCtaSize(size: StoryCtaButton.StoryCtaButtonSize): Cta.Size =
    when (size) {
        StoryCtaButton.StoryCtaButtonSize.SMALL -> Cta.Size.SMALL
        StoryCtaButton.StoryCtaButtonSize.LARGE -> Cta.Size.LARGE
        else -> Cta.Size.SMALL
    }

/**
 * The status is set to SUCCESS for every story mapped here, whatever its elements hold.
 */
fun Story2.toStory(): Story {
    return Story(
        storyId = id,
        storyElements = elements.map {
            toStoryElement(it)
        },
        storyStatus = StoryStatusCodes.SUCCESS
    )
}

/**
 * The subject is a plain Parcelable, so the when needs an else branch. That branch turns any other
 * element into UnsupportedStoryElement instead of dropping it.
 */
private fun toStoryElement(storyElement: Parcelable): StoryElement =
    when (storyElement) {
        is StoryIntroElement -> {
            // Intro elements pass a publisher. The text-with-image mapping below passes none and
            // names its button cta.
            with(storyElement) {
                IntroStoryElement(
                    image = image?.let { toMedia(it) },
                    mediaPosition = toMediaPosition(mediaPosition),
                    ctaButton = ctaButton?.let { toCta(it) },
                    publisher = publisher?.let { toPublisher(it) },
                    title = title,
                    subTitle = subTitle,
                    description = description,
                    trackingId = trackingId
                )
            }
        }
        is StoryRelatedStoriesElement -> {
            with(storyElement) {
                RelatedStoriesElement(
                    layoutType = toLayoutType(type),
                    cardLayout = toCardLayout(cardLayout),
                    relatedStories = list.map { relatedStory -> toRelatedStoryElement(relatedStory) },
                    title = title,
                    trackingId = trackingId,
                    subTitle = subTitle,
                    description = description
                )
            }
        }
        is StoryTextImageElement -> {
            // Uses the same media position mapping as intro elements, so an unlisted image
            // position also ends up RIGHT.
            with(storyElement) {
                TextWithImageStoryElement(
                    cta = ctaButton?.let { toCta(it) },
                    image = image?.let { toMedia(it) },
                    mediaPosition = toMediaPosition(mediaPosition),
                    title = title,
                    subTitle = subTitle,
                    description = description,
                    trackingId = trackingId
                )
            }
        }
        else -> {
            UnsupportedStoryElement()
        }
    }

/**
 * Types other than the two listed fall back to WITHOUT_BUTTON.
 */
private fun toCtaType(type: StoryCtaButton.StoryCtaButtonType): Cta.Type =
    when (type) {
        StoryCtaButton.StoryCtaButtonType.WITHOUT_BUTTON -> Cta.Type.WITHOUT_BUTTON
        StoryCtaButton.StoryCtaButtonType.READ_MORE_BUTTON -> Cta.Type.READ_MORE_BUTTON
        else -> Cta.Type.WITHOUT_BUTTON
    }
