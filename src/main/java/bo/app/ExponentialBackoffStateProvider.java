/*
 * Holds settings and state for exponential backoff. It stores maximum and minimum sleep durations,
 * a normal flush interval, a scale factor, a random generator built from the current uptime, and
 * the last sleep duration. The last sleep duration is public, mutable and starts at 0. toString
 * reports isBackingOff as true whenever that value is non-zero.
 */
package bo.app;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class ExponentialBackoffStateProvider {
	/**
	 * 45 seconds converted to milliseconds is 45000, which fits easily in an int.
	 */
	public static final int DEFAULT_NORMAL_FLUSH_INTERVAL_MS = (int) TimeUnit.SECONDS.toMillis(45L);
	public final int maxSleepDurationMs;
	public final int defaultNormalFlushIntervalMs;
	public final int minSleepDurationMs;
	public final int scaleFactor;
	public final kotlin.random.d_2 randomSleepDurationGenerator;
	public int lastSleepDurationMs;

	public ExponentialBackoffStateProvider(int maxSleepDurationMs, int minSleepDurationMs, int scaleFactor) {
		// The three-argument form fills in the 45000 ms default for the normal flush interval.
		this(maxSleepDurationMs, DEFAULT_NORMAL_FLUSH_INTERVAL_MS, minSleepDurationMs, scaleFactor);
	}

	public ExponentialBackoffStateProvider(int maxSleepDurationMs, int defaultNormalFlushIntervalMs, int minSleepDurationMs, int scaleFactor) {
		this.maxSleepDurationMs = maxSleepDurationMs;
		this.defaultNormalFlushIntervalMs = defaultNormalFlushIntervalMs;
		this.minSleepDurationMs = minSleepDurationMs;
		this.scaleFactor = scaleFactor;
		// The generator is created from SystemClock.uptimeMillis at construction time, so each
		// instance gets its own.
		this.randomSleepDurationGenerator = kotlin.random.e.a(SystemClock.uptimeMillis());
	}

	@Override
	public String toString() {
		return "ExponentialBackoffStateProvider(maxSleepDurationMs=" + this.maxSleepDurationMs + ", defaultNormalFlushIntervalMs=" + this.defaultNormalFlushIntervalMs + ", minSleepDurationMs=" + this.minSleepDurationMs + ", scaleFactor=" + this.scaleFactor + ", randomSleepDurationGenerator=" + this.randomSleepDurationGenerator + ", lastSleepDurationMs=" + this.lastSleepDurationMs + ", isBackingOff=" + (this.lastSleepDurationMs != 0) + ')';
	}
}
