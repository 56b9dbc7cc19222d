/*
 * Turns PERFORMANCE tracking events into Firebase Performance traces. A start action opens a named
 * trace and stores it in traces. A later stop action with the same name attaches frame counts and
 * then stops the trace. The name comes from the NAME parameter and gets a prefix for
 * screen-rendering events, so start and stop must carry the same name and category to match.
 */
package app.tracking4

import com.google.firebase.perf.util.Constants.CounterNames as FrameMetric
import app.performance.EventCategory
import app.tracking.EventKind
import app.tracking.EventParam
import app.tracking.attribute.UserAttribute
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.teldevo.shared.common.tracking.TrackingScreen

class PerformanceTracker(private val firebasePerformance: FirebasePerformance) : TrackingSink {
    /**
     * Holds running traces by name; an entry exists only between start and stop, and a second
     * start under the same name replaces the stored trace.
     */
    private val traces = mutableMapOf<String, Trace>()

    private fun traceNameFor(params: TrackingParams): String? {
        val baseName = params.getStringParam(EventParam.NAME) ?: return null
        return when (params.getParam(EventParam.CATEGORY)) {
            // For example, NAME home in the SCREEN_RENDERING category becomes _st_home.
            EventCategory.SCREEN_RENDERING.value -> "_st_$baseName"
            else -> baseName
        }
    }

    private fun startTrace(name: String): Trace {
        val trace = firebasePerformance.newTrace(name)
        trace.start()
        traces[name] = trace
        return trace
    }

    private fun stopTrace(name: String, params: TrackingParams) {
        // A stop with no matching start is ignored; each frame count is attached only when its
        // param is a Long.
        val trace = traces[name] ?: return
        (params.getParam(EventParam.TOTAL_FRAMES) as? Long)?.let { total ->
            trace.putMetric(FrameMetric.FRAMES_TOTAL.toString(), total)
        }
        (params.getParam(EventParam.SLOW_FRAMES) as? Long)?.let { slow ->
            trace.putMetric(FrameMetric.FRAMES_SLOW.toString(), slow)
        }
        (params.getParam(EventParam.FROZEN_FRAMES) as? Long)?.let { frozen ->
            trace.putMetric(FrameMetric.FRAMES_FROZEN.toString(), frozen)
        }
        trace.stop()
        traces.remove(name)
    }

    override fun setUserId(userId: String) {
        // Intentionally empty
    }

    override fun dispatch(attributes: List<UserAttribute>) {
        // Intentionally empty
    }

    override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
        if (params.eventType != EventKind.PERFORMANCE) return
        val name = traceNameFor(params) ?: return
        when (params.getParam(EventParam.ACTION)) {
            "start" -> startTrace(name)
            "stop" -> stopTrace(name, params)
        }
    }
}
