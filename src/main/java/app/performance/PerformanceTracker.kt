package app.performance

/**
 * Measures user flows (a trace from start to stop) and screen rendering, and hands the results to
 * the report consumer.
 */
interface PerformanceTracker {

  fun startTrace(traceEvent: PerformanceEvent2)

  fun stopTrace(traceEvent: PerformanceEvent2)

  fun removeTrace(traceEvent: PerformanceEvent2)

  fun startScreenRendering(screenName: String)

  fun reportScreenRendering(screenName: String, totalFrames: Int, slowFrames: Int, frozenFrames: Int)
}
