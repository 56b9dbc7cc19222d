/*
 * Returns one shared Elevation(3, 6, 9), created once at class initialization, on every call.
 */
package app.resources;

public abstract class ElevationDefaults {
    private static final Elevation defaultElevation;

    static {
        defaultElevation = new Elevation(3, 6, 9);
    }

    public static final Elevation getDefaultElevation() {
        return defaultElevation;
    }


}
