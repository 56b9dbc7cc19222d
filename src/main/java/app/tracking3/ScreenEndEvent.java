/*
 * Screen event with a fixed Iglu screen_end schema URI. Each getContext call returns a new empty
 * map.
 */
package app.tracking3;

import java.util.HashMap;
import java.util.Map;

public final class ScreenEndEvent extends ScreenEvent {

    @Override
    public String getSchema() {
        return "iglu:com.snowplowanalytics.mobile/screen_end/jsonschema/1-0-0";
    }

    @Override
    public Map getContext() {
        return new HashMap<>();
    }
}
