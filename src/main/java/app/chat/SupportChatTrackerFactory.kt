/*
 * Creates one SupportChatTracker per screen, all sharing one Tracker and conversation provider.
 * Each tracker keeps its own set of once-only events, so deduplication does not span screens.
 */
package app.chat

import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen

class SupportChatTrackerFactory(
    private val tracker: Tracker,
    private val supportConversationProvider: SupportConversationProvider
) {
    fun create(trackingScreen: TrackingScreen) =
        SupportChatTracker(
            tracker = tracker,
            trackingScreen = trackingScreen,
            supportConversationProvider = supportConversationProvider,
        )
}
