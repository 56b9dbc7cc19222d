/*
 * Wraps a TrackingSink and drops repeated impression events on one list of screens, forwarding
 * everything else unchanged. isBlockableEvent decides whether an event is an impression. Such
 * events are keyed by params.offerId within a session whose id comes from sessionIdSource. The
 * seen keys sit in one set that is emptied whenever a new non-null session id arrives, so each
 * offer is forwarded once per session.
 */
package app.tracking2

import app.installsource.PathUtils
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.teldevo.shared.common.tracking.TrackingScreen
import timber.log.Timber

internal class ImpressionDeduplicator(
    actual: TrackingSink,
    private val sessionIdSource: SessionIdSource,
    private val screens: List<TrackingScreen>,
) : TrackingSink {
    private val delegate: TrackingSink = actual
    /**
     * Last non-null session id seen. A null id from sessionIdSource changes neither this nor the
     * seen keys, so the current session simply continues.
     */
    private var lastSessionId: String? = null
    /**
     * Offer ids already forwarded in the current session. The set only grows until the session id
     * changes.
     */
    private val seenImpressionKeys: MutableSet<String> = LinkedHashSet()

    override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
        if (!isBlockableEvent(event, params) || !isTrackedScreen(screen)) {
            delegate.track(event, screen, params)
        } else {
            val sessionId = sessionIdSource.resolveSessionId(params)
            // Example: offer "A" under session "s1" is forwarded, and a second "A" under "s1" is
            // blocked. Then "A" under "s2" clears the set and is forwarded again.
            if (sessionId != null && sessionId != lastSessionId) {
                lastSessionId = sessionId
                seenImpressionKeys.clear()
            }

            // Blockable events on tracked screens without an offerId cannot be deduplicated and
            // pass straight through.
            val impressionKey = params.offerId
            if (impressionKey == null) {
                delegate.track(event, screen, params)
            } else if (impressionKey in seenImpressionKeys) {
                Timber.tag("ImpressionProxy").d(
                    "Impression blocked: %s context = '%s'",
                    params,
                    screen,
                )
            } else {
                seenImpressionKeys.add(impressionKey)
                delegate.track(event, screen, params)
            }
        }
    }

    override fun dispatch(attributes: List<UserAttribute>) {
        delegate.dispatch(attributes)
    }

    override fun setUserId(userId: String) {
        delegate.setUserId(userId)
    }

    private fun isTrackedScreen(screen: TrackingScreen): Boolean {
        for (trackedScreen in screens) {
            if (trackedScreen == screen) {
                return true
            }
        }
        return false
    }

    private fun isBlockableEvent(event: InternalEvent, params: TrackingParams): Boolean {
        return when (event) {
            InternalEvent.STRUCTURED_EVENT -> {
                // Structured events qualify only when PathUtils.getMatchingKeys finds a non-empty
                // match between IMPRESSION_NAMES and their category, action, label and property
                // values.
                val keys = PathUtils.getKeys(
                    params,
                    EventParam.CATEGORY,
                    EventParam.ACTION,
                    EventParam.LABEL,
                    EventParam.PROPERTY,
                )

                PathUtils.getMatchingKeys(IMPRESSION_NAMES, *keys).isNotEmpty()
            }

            // Dedicated impression events are always blockable, whatever their params hold.
            InternalEvent.IMPRESSION,
            InternalEvent.INLINE_AD_IMPRESSION,
            -> true

            else -> false
        }
    }

    fun interface SessionIdSource {
        fun resolveSessionId(params: TrackingParams): String?
    }

    companion object {
        private val IMPRESSION_NAMES = listOf(
            "inline_filters_impression",
            "front_door_popular_destination_impression",
            "hotels_card_impression",
            "story_impression",
            "offer_vertical_gallery_image_impression",
        )
    }
}
