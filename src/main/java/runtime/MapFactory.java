/*
 * Returns a new DefaultMap on every call, typed as a raw Map.
 */
package runtime;

import java.util.Map;

public abstract class MapFactory {

    public static final Map createMap() {
        return new DefaultMap();
    }
}
