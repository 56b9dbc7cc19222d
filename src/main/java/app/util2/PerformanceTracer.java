/*
 * Keeps one running Firebase Performance trace per name. startTrace creates and starts a trace
 * only when none is held under that name, and stopTrace stops it and drops it so the name can be
 * traced again. Exceptions in either call are swallowed.
 */
package app.util2;

import androidx.collection.ArrayMap;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

public class PerformanceTracer {

    /**
     * Shared instance; the constructor is public, so any other instance keeps its own separate
     * trace map.
     */
    private static PerformanceTracer instance = new PerformanceTracer();

    public static String configurationReadyEvent = "configuration_ready";

    private ArrayMap<String, Trace> traces;

    public PerformanceTracer() {
        traces = new ArrayMap<>();
    }

    public static PerformanceTracer getInstance() {
        return instance;
    }

    public void startTrace(String name) {
        try {
            // A second start for a name already running is ignored, so the first start time
            // stands.
            if (!traces.containsKey(name)) {
                final Trace trace = FirebasePerformance.getInstance().newTrace(name);
                trace.start();
                traces.put(name, trace);
            }
        } catch (Exception exception) {
            // do nothing
        }
    }

    public void stopTrace(String name) {
        try {
            if (traces.containsKey(name)) {
                final Trace trace = traces.get(name);
                if (null != trace) {
                    trace.stop();
                    traces.remove(name);
                }
            }
        } catch (Exception exception) {
        }
    }
}
