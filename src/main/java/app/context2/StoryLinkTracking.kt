/*
 * Builds a named tracking context for a link inside a story element. The companion's create is the
 * only way to get an instance; it returns null for a missing element. Otherwise it copies the
 * element's link and item count, substitutes "unknown" for a missing tracking ID, and stores the
 * index plus one.
 */
package app.context2

import com.teldevo.shared.common.model.BasicStoryElement
import app.tracking.NamedContext

class StoryLinkTracking private constructor(
    val storyId: String,
    val trackingId: String,
    val sourceId: String? = null,
    val index: Int? = null,
    val tags: List<String>? = null,
    val link: String? = null,
    val itemsCount: Int? = null
) : NamedContext {

    private val className by lazy(LazyThreadSafetyMode.NONE) { this::class.java.name }

    companion object StoryLinkTrackingFactory {

        fun create(
            storyId: String,
            storyElement: BasicStoryElement?,
            index: Int
        ): StoryLinkTracking? {
            // Without an element there is nothing to track, so no context is made.
            storyElement ?: return null
            // Source ID and tags are left null, and an index of 2 is stored as 3.
            return StoryLinkTracking(
                storyId = storyId,
                trackingId = storyElement.trackingId ?: "unknown",
                index = index + 1,
                link = storyElement.link,
                itemsCount = storyElement.itemsCount
            )
        }
    }

    override fun getName(): String =
        className
}
