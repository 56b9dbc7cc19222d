/*
 * Constants for the performance code: the SDK version, the log tag, and a default enabled flag of
 * false.
 */
package firebase.perf;

public abstract class PerfConstants {
    public static final String SDK_VERSION = "21.0.1";
    public static final String LOG_TAG = "FIREPERF";
    public static final Boolean DEFAULT_ENABLED = Boolean.FALSE;
}
