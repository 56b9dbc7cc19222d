/*
 * Listener contract with start, stop and destroy hooks. Implementers get empty behavior by
 * forwarding each hook to the matching static method in Defaults.
 */
package app.core;

public interface Callbacks {
    void onStart();
    void onStop();
    void onDestroy();

    // Empty default implementations shared by the implementers
    abstract class Defaults {
        public static void onStart(Callbacks _this) {
        }

        public static void onStop(Callbacks _this) {
        }

        public static void onDestroy(Callbacks _this) {
        }
    }
}
