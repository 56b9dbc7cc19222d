/*
 * Chooses and registers the view delegates that render story elements in a list adapter.
 * registerDelegates builds one instance of each delegate from the shared click callbacks, tracker
 * and theme, then attaches a selector, so the adapter asks delegateClassFor which registered class
 * renders each item. The choice depends on the element's type, the theme and whether the element
 * carries backdrop media, and unmatched cases fall back to SpacerAdapter. Every class
 * delegateClassFor can return is among the registered instances, so the two lists must change
 * together.
 */
package app.story.element

import app.story.StoryElementItem
import app.tracking5.ScreenVisibilityTracker
import com.teldevo.feature.story.model.elements.IntroStoryElement
import com.teldevo.feature.story.model.elements.MediaSourceStoryElement
import com.teldevo.feature.story.model.elements.RelatedStoriesElement
import com.teldevo.shared.common.model.StoryElement
import app.adapter.ItemAdapter

object StoryElementRouter {

    /**
     * Only media-source elements can have a backdrop; any other element yields false.
     */
    private fun hasBackdropMedia(storyElement: StoryElement): Boolean {
        return storyElement is MediaSourceStoryElement && storyElement.hasBackdrop()
    }

    private fun isExploreIntro(
        storyTheme: StoryTheme,
        storyElement: StoryElement
    ): Boolean {
        // All three must hold: EXPLORE theme, an intro element and non-null media, so a
        // STANDARD-theme intro never matches.
        return storyTheme == StoryTheme.EXPLORE && storyElement is IntroStoryElement
                && storyElement.retrieveMedia() != null
    }

    // Picks the delegate class that renders the given story element.
    private fun delegateClassFor(
        storyTheme: StoryTheme,
        position: Int,
        storyElementItem: StoryElementItem,
    ): Class<*> {
        // Destructuring takes the item's first component as the element; position plays no part in
        // the choice.
        val (element) = storyElementItem
        val storyElementType = element.storyElementType
        return when (storyElementType) {
            StoryElement.Type.INTRO -> {
                // Order matters: an Explore intro that also has backdrop media still gets
                // IntroStoryAdapter, because that check runs first.
                when {
                    isExploreIntro(storyTheme, element) -> IntroStoryAdapter::class.java
                    hasBackdropMedia(element) -> PublisherIntroAdapter::class.java
                    else -> IntroLinkAdapter::class.java
                }
            }

            StoryElement.Type.TEXT -> {
                // TEXT elements with backdrop media go to the image delegate, so
                // TextWithImageStoryDelegate serves TEXT, not TEXT_WITH_IMAGE.
                if (hasBackdropMedia(element)) TextWithImageStoryDelegate::class.java
                else TextStoryDelegate::class.java
            }

            StoryElement.Type.TEXT_WITH_IMAGE -> {
                // TEXT_WITH_IMAGE elements without backdrop media fall to the variant adapter.
                if (hasBackdropMedia(element)) TextWithImageAdapter::class.java
                else TextWithImageVariantAdapter::class.java
            }

            StoryElement.Type.RELATED_STORIES -> {
                // A RELATED_STORIES element that is not a RelatedStoriesElement, or has another
                // layout type, renders as a spacer.
                if (element is RelatedStoriesElement) {
                    when (element.layoutType) {
                        RelatedStoriesElement.LayoutType.INLINE -> ResponsiveRelatedStoriesAdapter::class.java
                        RelatedStoriesElement.LayoutType.CAROUSEL -> RelatedStoriesAdapter::class.java
                        else -> SpacerAdapter::class.java
                    }
                } else {
                    SpacerAdapter::class.java
                }
            }
            else -> {
                // Any other type renders as an empty spacer instead of throwing.
                SpacerAdapter::class.java
            }
        }
    }

    internal fun registerDelegates(
        adapter: ItemAdapter,
        nestedRecyclerImpressionsTracker: ScreenVisibilityTracker,
        storyTheme: StoryTheme,
        linkClickCallback: (StoryElementItem, String) -> Unit,
        ctaButtonClickCallback: (StoryElementItem, String) -> Unit,
    ) {
        // Each delegate is created once here and shared by all rows; the selector maps each item
        // to one of these instances by its class.
        adapter.getRegistry(StoryElementItem::class.java)
            .withAdapters(
                IntroStoryAdapter(ctaButtonClickCallback, linkClickCallback),
                IntroLinkAdapter(ctaButtonClickCallback, linkClickCallback),
                PublisherIntroAdapter(ctaButtonClickCallback, linkClickCallback),
                TextStoryDelegate(linkClickCallback),
                TextWithImageStoryDelegate(linkClickCallback),
                TextWithImageVariantAdapter(ctaButtonClickCallback, linkClickCallback),
                TextWithImageAdapter(ctaButtonClickCallback, linkClickCallback),
                RelatedStoriesAdapter(nestedRecyclerImpressionsTracker, storyTheme, ctaButtonClickCallback),
                ResponsiveRelatedStoriesAdapter(nestedRecyclerImpressionsTracker, storyTheme, ctaButtonClickCallback),
                SpacerAdapter(),
            )
            .selectBy { position, storyElementItem -> delegateClassFor(storyTheme, position, storyElementItem) }
    }

    /**
     * Passed to delegateClassFor and the related-stories adapters; here only EXPLORE changes the
     * intro choice.
     */
    enum class StoryTheme {
        STANDARD,
        EXPLORE,
    }
}
