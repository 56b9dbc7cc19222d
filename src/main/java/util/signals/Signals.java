/*
 * Holds five Marker objects, each created once at class load and returned unchanged by its static
 * getter, so every call to a getter yields the same object.
 */
package util.signals;

import common.Marker;

/**
 * Abstract and holding only static members, so it is used without creating an instance.
 */
public abstract class Signals {
    private static final Marker emptySignal = new Marker();
    private static final Marker errorSignal = new Marker();
    private static final Marker successSignal = new Marker();
    private static final Marker loadingSignal = new Marker();
    private static final Marker idleSignal = new Marker();

    public static final Marker getEmptySignal() {
        return emptySignal;
    }

    public static final Marker getErrorSignal() {
        return errorSignal;
    }

    public static final Marker getIdleSignal() {
        return idleSignal;
    }

    public static final Marker getLoadingSignal() {
        return loadingSignal;
    }

    public static final Marker getSuccessSignal() {
        return successSignal;
    }
}
