/*
 * Forms a chain of deep-link resolvers. Each handle call first records tracking context, then does
 * one of two things: it emits a route onto the shared route stream and terminates it through end,
 * or it forwards the same arguments to the handler set with setNext. Each resolver keeps its own
 * screen-view builder. So every resolver a link passes through adds context, but only the one that
 * calls end sends its event.
 */
package app.deeplink

import core.ActivityRef
import android.net.Uri
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.context2.DeepLinkContext

abstract class AbstractDeepLinkResolver(protected val tracker: Tracker) :
    DeepLinkHandler {

    /**
     * Created once per resolver and reused for every link it handles; only end sends it.
     */
    private val screenTracker: TrackingParams.Builder =
        tracker.trackEvent(InternalEvent.SCREEN_VIEW, TrackingScreen.DEEPLINK_RESOLVE)

    private var next: DeepLinkHandler? = null

    private var trackingEnabled = true

    val isTrackingEnabled: Boolean
        get() = trackingEnabled

    /**
     * Returns the argument so links can be wired in one expression, as in a.setNext(b).setNext(c).
     */
    override fun setNext(next: DeepLinkHandler): DeepLinkHandler {
        this.next = next
        return next
    }

    private fun trackEvent(
        url: String,
        referenceUrl: String,
        trackingParameters: DeepLinkData.TrackingParameters?
    ) {
        if (trackingParameters != null && trackingEnabled) {
            screenTracker.withContext(DeepLinkContext.fromTrackingParameters(url, referenceUrl, trackingParameters))
        }
    }

    /**
     * Subclasses call this first, so context is recorded even when the link is then forwarded.
     */
    override suspend fun handle(
        activityRef: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        routeStream: Subject<Any>

    ) {
        trackEvent(uri.toString(), activityRef.referrer.toString(), deepLinkData?.trackingParameters)
    }

    /**
     * Sends the screen-view event before terminating, so it goes out whether the route succeeded
     * or failed.
     */
    protected fun end(routeStream: Subject<Any>, error: Throwable? = null) {
        screenTracker.send()
        when (error) {
            null -> routeStream.onComplete()
            else -> routeStream.onError(error)
        }
    }

    // Ends the route with an error when there is no next resolver in the chain.
    protected suspend fun passToNext(
        activityRef: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        routeStream: Subject<Any>
    ) {
        if (next == null) {
            val exception =
                RuntimeException("The specified deep link could not be handled. Reference: $uri")
            end(
                routeStream, IllegalStateException(
                    "The next deep link resolver is null. The chain is broken.",
                    exception
                )
            )
        }
        // Does nothing when next is null, so the stream is not touched again after the error
        // above.
        next?.handle(activityRef, uri, deepLinkData, routeStream)
    }

    // Applies the flag to this resolver and to the rest of the chain.
    fun setTrackingEnabled(enabled: Boolean) {
        trackingEnabled = enabled
        (next as? AbstractDeepLinkResolver)?.setTrackingEnabled(enabled)
    }

}
