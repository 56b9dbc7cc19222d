/*
 * Package-private singleton whose hooks forward to the empty Callbacks.Defaults methods, so start,
 * stop and destroy do nothing.
 */
package app.core;

final class NoOpCallbacks implements Callbacks {
    public static final NoOpCallbacks INSTANCE;

    private NoOpCallbacks(){};

    static {
        NoOpCallbacks instance = new NoOpCallbacks();
        INSTANCE = instance;
    }

    public void onStart() {
        Callbacks.Defaults.onStart(this);
    }

    public void onStop() {
        Callbacks.Defaults.onStop(this);
    }

    public void onDestroy() {
        Callbacks.Defaults.onDestroy(this);
    }
}
