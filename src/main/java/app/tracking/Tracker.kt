/*
 * Declares the tracking API. Most calls take a TrackingScreen and return a TrackingParams.Builder
 * that the caller fills in and finishes, as TrackingHelper does with withCategoryActionLabel and
 * then send. trackUserAttributes returns a different builder type, and the two performance calls
 * take no screen.
 */
package app.tracking

import app.tracking.attribute.UserAttribute
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable

/**
 * Builds tracking events for screens and hands them to registered listeners.
 */
interface Tracker {

    /**
     * Bundles an InternalEvent with the screen and params it was tracked for.
     */
    data class Event(
        val event: InternalEvent,
        val screen: TrackingScreen,
        val params: TrackingParams,
    )

    /**
     * The element type is left open, so subscribers get no element type from this signature.
     */
    fun observe(): Observable<*>

    fun setUserId(userId: String)

    fun addListener(listener: TrackingSink)

    fun trackView(screen: TrackingScreen): TrackingParams.Builder

    fun trackClick(screen: TrackingScreen): TrackingParams.Builder

    fun trackUserAttributes(): UserAttribute.TrackerBuilder

    fun trackSearch(screen: TrackingScreen): TrackingParams.Builder

    fun trackImpression(screen: TrackingScreen): TrackingParams.Builder

    fun trackPerformanceStart(): TrackingParams.Builder

    fun beginScreen(screen: TrackingScreen): TrackingParams.Builder

    fun trackFavourite(screen: TrackingScreen): TrackingParams.Builder

    fun trackPerformanceStop(): TrackingParams.Builder

    fun trackError(screen: TrackingScreen): TrackingParams.Builder

    /**
     * General form that takes an explicit InternalEvent, unlike the named track methods.
     */
    fun trackEvent(event: InternalEvent, screen: TrackingScreen): TrackingParams.Builder

}
