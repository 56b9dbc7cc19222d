/*
 * Sends analytics events for clicks on story elements and for URLs they open. Both public methods
 * start a screen-scoped event, attach a story element context and a story link context, then send
 * it. The event name and both contexts depend on whether the item has a parent element.
 */
package app.di.search

import com.teldevo.shared.common.model.BasicStoryElement
import com.teldevo.shared.common.tracking.TrackingScreen
import app.story.StoryElementItem
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.context2.StoryElementTracking
import app.context2.StoryLinkTracking

class StoryTrackingReporter(
    private val tracker: Tracker,
) {

    /**
     * The url argument is not included in the click event.
     */
    fun trackItemClick(trackingScreen: TrackingScreen, item: StoryElementItem, url: String) {
        tracker.beginScreen(trackingScreen)
            .event(elementsEventName(item), "click")
            .withStoryElements(trackingScreen, item)
            .send()
    }

    fun trackItemOpenUrl(trackingScreen: TrackingScreen, item: StoryElementItem, url: String) {
        tracker.beginScreen(trackingScreen)
            .event(elementsEventName(item), "open_url", url)
            .withStoryElements(trackingScreen, item)
            .send()
    }

    // The link context only carries the element when it belongs to a parent element.
    private fun TrackingParams.Builder.withStoryElements(
        screen: TrackingScreen,
        item: StoryElementItem
    ): TrackingParams.Builder {
        // With parent P and element E, the link context gets E. Without a parent, it gets null.
        val liveStoryImageElement =
            if (item.parentStoryElement != null) {
                item.storyElement
            } else {
                null
            }
        return withContext(
            StoryElementTracking.create(
                storyId = item.storyId,
                storyElement = (item.parentStoryElement ?: item.storyElement) as? BasicStoryElement,
                index = item.position,
                trackingScreen = screen
            )
        ).withContext(
            StoryLinkTracking.create(
                storyId = item.storyId,
                storyElement = liveStoryImageElement as? BasicStoryElement,
                index = item.position,
            )
        )
    }

    /**
     * Child items are reported as "story_elements_item", and top-level items as "story_elements".
     */
    private fun elementsEventName(item: StoryElementItem): String {
        return if (item.parentStoryElement != null) {
            "story_elements_item"
        } else {
            "story_elements"
        }
    }

}
