/*
 * Decides whether a story element may be kept, given the type the caller claims for it. INTRO and
 * RELATED_STORIES elements are cast to their concrete classes and checked field by field.
 * RELATED_STORY, TEXT and TEXT_WITH_IMAGE pass unchecked, and any other type fails. A cast
 * mismatch is logged and treated as invalid instead of being thrown.
 */
package com.teldevo.feature.story.api

import app.errors2.HtgErrorUtils
import com.teldevo.feature.story.StoryErrorCategory
import com.teldevo.feature.story.api.exceptions.StoryProcessingException
import com.teldevo.feature.story.model.Media
import com.teldevo.feature.story.model.elements.IntroStoryElement
import com.teldevo.feature.story.model.elements.RelatedStoriesElement
import com.teldevo.shared.common.model.StoryElement

object StoryElementValidator {
    fun isElementValid(type: StoryElement.Type, storyElement: StoryElement): Boolean {
        // The casts trust the caller's type, so a wrong pairing throws ClassCastException, which
        // the catch below handles.
        return try {
            when (type) {
                StoryElement.Type.INTRO -> isIntroMediaValid(storyElement as IntroStoryElement)
                StoryElement.Type.RELATED_STORIES -> isRelatedStoriesValid(storyElement as RelatedStoriesElement)
                StoryElement.Type.RELATED_STORY, StoryElement.Type.TEXT, StoryElement.Type.TEXT_WITH_IMAGE -> true

                else -> false
            }
        } catch (e: ClassCastException) {
            HtgErrorUtils.logThrowableWithDefaults(
                StoryProcessingException.ofCause(e, "StoryElement type mismatch. Specified type was '$type', but actual StoryElement could not be casted."),
                StoryErrorCategory.processing
            )
            // The mismatch is logged first and then rejected like any other invalid element.
            false
        }
    }

    private fun isIntroMediaValid(element: IntroStoryElement): Boolean {
        val mediaPosition = element.mediaPosition
        // An intro without an image is always valid. Media.Position declares only these five
        // constants, so an intro with an image fails only when its position is none of them, such
        // as null.
        return (element.image == null || mediaPosition === Media.Position.CENTER || mediaPosition === Media.Position.ABOVE ||
                mediaPosition === Media.Position.BELOW || mediaPosition === Media.Position.LEFT || mediaPosition === Media.Position.RIGHT)
    }

    private fun isRelatedStoriesValid(element: RelatedStoriesElement): Boolean {
        // Both fields must match. For example, CAROUSEL with PORTRAIT passes, while CAROUSEL with
        // any other card layout fails.
        return ((element.layoutType === RelatedStoriesElement.LayoutType.CAROUSEL || element.layoutType === RelatedStoriesElement.LayoutType.INLINE)
                && (RelatedStoriesElement.CardLayout.MEDIUM_LANDSCAPE == element.cardLayout || RelatedStoriesElement.CardLayout.PORTRAIT == element.cardLayout))
    }
}
