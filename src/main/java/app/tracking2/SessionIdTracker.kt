/*
 * Stamps a session id onto params for events on a set of screens, then forwards every event. The
 * id is created lazily with IdGenerator on the first tracked-screen event and reused until
 * sessionRestartCheck reports a restart. A restart clears it, so the next tracked event gets a
 * fresh one.
 */
package app.tracking2

import app.search.util.IdGenerator
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.teldevo.shared.common.tracking.TrackingScreen

internal class SessionIdTracker(
    actual: TrackingSink,
    private val sessionRestartCheck: SessionRestartCheck,
    private val sessionApplication: SessionIdSetter,
    private val screens: Set<TrackingScreen>
) : TrackingSink {
    private val delegate: TrackingSink = actual
    private var sessionId: String? = null

    override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
        // The restart check runs for every event, including those on untracked screens, so a
        // restart seen there still yields a new id for the next tracked event.
        if (sessionRestartCheck.isSessionRestart(event, params)) {
            sessionId = null
        }

        if (isScreenTracked(screen)) {
            if (sessionId == null) {
                sessionId = IdGenerator.nextId()
            }

            // sessionId was assigned just above if it was null, so it is non-null here.
            sessionApplication.setSessionId(params, sessionId!!)
        }

        delegate.track(event, screen, params)
    }

    override fun dispatch(attributes: List<UserAttribute>) {
        delegate.dispatch(attributes)
    }

    override fun setUserId(userId: String) {
        delegate.setUserId(userId)
    }

    private fun isScreenTracked(screen: TrackingScreen): Boolean {
        for (trackedScreen in screens) {
            if (trackedScreen == screen) {
                return true
            }
        }
        return false
    }

    fun interface SessionRestartCheck {
        fun isSessionRestart(event: InternalEvent, params: TrackingParams): Boolean
    }

    fun interface SessionIdSetter {
        fun setSessionId(params: TrackingParams, sessionId: String)
    }
}
