/*
 * Static setter that writes a ScreenPerformanceTracker into a BaseBindingFragment's
 * frameRateTracer field.
 */
package app.ui4;

import performance.screen.ScreenPerformanceTracker;

public abstract class TrackerInjector {
	public static void setTracker(BaseBindingFragment instance, ScreenPerformanceTracker frameRateTracer) {
		instance.frameRateTracer = frameRateTracer;
	}
}
