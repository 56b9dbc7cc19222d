/*
 * Builds a named tracking context for one element of a story on a given screen. Callers go through
 * the companion's create, which copies the element's fields, shifts the index, and translates the
 * screen enum into a placement key. Screens outside the four known ones are logged as tracking
 * errors but still produce a context, with the key "unknown". Fields that create never sets, such
 * as source ID, subtitle and tags, stay at their null defaults.
 */
package app.context2

import app.errors2.logThrowable
import com.teldevo.shared.common.errors.CommonErrorCategory
import com.teldevo.shared.common.model.BasicStoryElement
import com.teldevo.shared.common.tracking.TrackingScreen
import app.tracking.NamedContext

class StoryElementTracking private constructor(
    val storyId: String,
    val trackingId: String,
    val sourceId: String? = null,
    val index: Int? = null,
    val layoutType: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val tags: List<String>? = null,
    val elementType: String,
    val screenName: String,
    val itemsCount: Int? = null
) : NamedContext {

    /**
     * Computed once on the first getName call and reused afterwards.
     */
    private val className by lazy(LazyThreadSafetyMode.NONE) { this::class.java.name }

    companion object StoryElementTrackingFactory {

        fun create(
            storyId: String,
            storyElement: BasicStoryElement?,
            index: Int,
            trackingScreen: TrackingScreen
        ): StoryElementTracking? {
            // A missing element produces no tracking context at all.
            storyElement ?: return null
            // The index is shifted by one before it is stored, so index 0 is stored as 1 and index
            // 4 as 5.
            return StoryElementTracking(
                storyId = storyId,
                trackingId = storyElement.trackingId ?: "unknown",
                index = index + 1,
                layoutType = storyElement.layoutTypeLabel,
                title = storyElement.title,
                elementType = storyElement.storyElementType.key,
                screenName = screenKey(trackingScreen),
                itemsCount = storyElement.itemsCount
            )
        }

        // Screens without a known placement are reported and tracked as "unknown"
        private fun screenKey(trackingScreen: TrackingScreen): String {
            // Search maps to "serp", while the other three known screens map to their snake-case
            // names.
            val key = when (trackingScreen) {
                TrackingScreen.STORY -> "story"
                TrackingScreen.BOOKING_DETAILS -> "booking_details"
                TrackingScreen.FRONT_DOOR -> "front_door"
                TrackingScreen.SEARCH -> "serp"
                else -> null
            }
            // The error is logged under the tracking category rather than thrown, so tracking
            // carries on with the fallback key.
            return key ?: run {
                IllegalArgumentException("Missing placement for $trackingScreen screen")
                    .logThrowable(CommonErrorCategory.tracking)
                "unknown"
            }
        }
    }

    override fun getName(): String =
        className
}
