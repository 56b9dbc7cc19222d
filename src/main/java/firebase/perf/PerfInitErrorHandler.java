/*
 * Callback that PerfInitializer registers. It calls FirebasePerformance.c() and turns an
 * IllegalStateException from that call into a logged warning instead of letting it propagate.
 */
package firebase.perf;

import perflog.PerfLogger;

public final class PerfInitErrorHandler implements com.google.firebase.perf.application.a_2.a_3 {
    private static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    public void a() {
        try {
            FirebasePerformance.c();
        } catch (IllegalStateException exception) {
            // The exception is passed as the format argument, so its text follows the warning.
            Object[] objArr = {exception};
            PerfLogger log = logger;
            log.warn("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", objArr);
        }
    }
}
