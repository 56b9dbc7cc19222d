/*
 * Tracks an impression of one chat item shown in a story, identified by the item's id and its list
 * position. When the item is a story element, it sends an "impression" event with element and link
 * contexts. The event name and the contexts depend on whether the element has a parent. Any other
 * item sends nothing and logs an error instead.
 */
package story.impression

import app.chat.model.ChatItem
import app.context2.StoryElementTracking
import app.context2.StoryLinkTracking
import app.errors2.logThrowable
import app.story.StoryElementItem
import app.tracking.Tracker
import app.tracking.screen.ScreenTracker
import com.teldevo.feature.story.StoryErrorCategory
import com.teldevo.shared.common.model.BasicStoryElement
import com.teldevo.shared.common.tracking.TrackingScreen

data class StoryItemImpression(
    val item: ChatItem,
    private val itemPosition: Int,
    val delay: Int = DEBOUNCE_DELAY,
) : ScreenTracker {

    /**
     * The item id is reused as the offer id attached to the event.
     */
    override fun getScreenName(): String = item.id.toString()

    override fun getPosition(): Int = itemPosition

    private fun impressionEventName(storyElement: StoryElementItem): String =
        if (storyElement.parentStoryElement != null) "story_elements_item"
        else "story_elements"

    private fun trackImpression(
        storyElement: StoryElementItem,
        tracker: Tracker,
        screen: TrackingScreen,
    ) {
        // For a nested element, the element context gets the parent and the link context gets the
        // element itself. For a top-level element, the link context gets null. The as? casts yield
        // null for any element that is not a BasicStoryElement.
        val linkedElement = storyElement.parentStoryElement?.let { storyElement.storyElement }
        val parentElement = storyElement.parentStoryElement ?: storyElement.storyElement
        tracker
            .beginScreen(screen)
            .withCategoryActionLabel(
                impressionEventName(storyElement),
                "impression",
            )
            .withContext(
                StoryElementTracking.create(
                    storyElement.storyId,
                    parentElement as? BasicStoryElement,
                    storyElement.position,
                    trackingScreen = screen,
                )
            )
            .withContext(
                StoryLinkTracking.create(
                    storyElement.storyId,
                    linkedElement as? BasicStoryElement,
                    storyElement.position,
                )
            )
            .withOfferId(getScreenName())
            .send()
    }

    override fun trackScreen(tracker: Tracker, screen: TrackingScreen, channel: String?) {
        // The cast below relies on every item whose type reports a story element being a
        // StoryElementItem.
        if (item.type.isStoryElement()) {
            val storyElement = item as StoryElementItem
            trackImpression(storyElement, tracker, screen)
        } else {
            // The exception is only logged, never thrown, so trackScreen returns normally.
            IllegalStateException("The impression event was not delivered to tracking providers.")
                .logThrowable(StoryErrorCategory.impression)
        }
    }

    private companion object {
        const val DEBOUNCE_DELAY = 1000
    }
}
