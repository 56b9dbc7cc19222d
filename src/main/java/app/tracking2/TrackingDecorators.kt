/*
 * Builds the sink chain by wrapping the given sink in one ImpressionDeduplicator for each screen
 * group: gallery, front door, wishlist, search and conversation. Gallery impressions are grouped
 * by params.screenId and all others by params.searchId.
 */
package app.tracking2

import app.tracking.TrackingSink
import com.teldevo.shared.common.tracking.TrackingScreen

internal object TrackingDecorators {
    fun decorate(actual: TrackingSink): TrackingSink {
        var chain = actual

        // Each call wraps the previous chain, so the conversation deduplicator ends up outermost
        // and sees events first, while the gallery one sits next to actual. The screen lists do
        // not overlap, so at most one of them can block a given event.
        chain = decorateGallery(chain)
        chain = decorateFrontDoor(chain)
        chain = decorateWishlist(chain)
        chain = decorateSearch(chain)
        chain = decorateConversation(chain)

        return chain
    }

    private fun decorateSearch(actual: TrackingSink): TrackingSink {
        return ImpressionDeduplicator(
            actual,
            ImpressionDeduplicator.SessionIdSource { it.searchId },
            listOf(TrackingScreen.SEARCH, TrackingScreen.DETAILS, TrackingScreen.MAP)
        )
    }

    private fun decorateWishlist(actual: TrackingSink): TrackingSink {
        return ImpressionDeduplicator(
            actual,
            ImpressionDeduplicator.SessionIdSource { it.searchId },
            listOf(TrackingScreen.WISHLIST, TrackingScreen.WISHLIST_DETAILS, TrackingScreen.WISHLIST_MAP),
        )
    }

    private fun decorateFrontDoor(actual: TrackingSink): TrackingSink {
        return ImpressionDeduplicator(
            actual,
            ImpressionDeduplicator.SessionIdSource { it.searchId },
            listOf(TrackingScreen.FRONT_DOOR, TrackingScreen.POPULAR_DETAILS, TrackingScreen.RECENT_DETAILS),
        )
    }

    private fun decorateGallery(actual: TrackingSink): TrackingSink {
        return ImpressionDeduplicator(
            actual,
            ImpressionDeduplicator.SessionIdSource { it.screenId },
            listOf(TrackingScreen.GALLERY, TrackingScreen.GALLERY_OVERVIEW),
        )
    }

    private fun decorateConversation(actual: TrackingSink): TrackingSink {
        return ImpressionDeduplicator(
            actual,
            ImpressionDeduplicator.SessionIdSource { it.searchId },
            listOf(TrackingScreen.CONVERSATION),
        )
    }
}
