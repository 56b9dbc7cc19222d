/*
 * Sends performance reports through the injected Tracker. trackEvent builds an event carrying the
 * converted Snowplow payload, name and category, adds the fields specific to each subtype and then
 * sends it. trackNamedEvent sends only a name and category. Each call builds and sends its own
 * event, and no state is kept between calls.
 */
package app.analytics

import app.mapping.toSdkTrackingEvent
import app.performance.EventCategory
import app.performance.PerformanceEvent
import app.performance.PerformanceReportConsumer
import app.tracking.EventParam
import app.tracking.Tracker

class SnowplowEventTracker(
    private val tracker: Tracker
) : PerformanceReportConsumer {

    override fun trackEvent(event: PerformanceEvent) {
        // Performance events go out through trackPerformanceStop, while named events use trackPerformanceStart.
        tracker.trackPerformanceStop()
            .withParam(EventParam.SNOWPLOW_EVENT_DATA, event.toSnowPlowEvent().toSdkTrackingEvent())
            .withParam(EventParam.NAME, event.name)
            .withParam(EventParam.CATEGORY, event.category.value)
            .apply {
                // Subtype fields are added inside apply, so send() runs on the same builder
                // whichever branch matched, or when neither matches.
                when (event) {
                    is PerformanceEvent.UserFlowEvent -> {
                        withParam(EventParam.DURATION, event.duration)
                    }
                    is PerformanceEvent.ScreenRenderingEvent -> {
                        withParam(EventParam.SLOW_FRAMES, event.slowFrames)
                            .withParam(EventParam.TOTAL_FRAMES, event.totalFrames)
                            .withParam(EventParam.FROZEN_FRAMES, event.frozenFrames)
                    }
                }
            }
            .send()
    }
    override fun trackNamedEvent(name: String, category: EventCategory) {
        tracker.trackPerformanceStart()
            .withParam(EventParam.NAME, name)
            .withParam(EventParam.CATEGORY, category.value)
            .send()
    }
}
