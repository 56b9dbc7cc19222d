package session2;

import kotlinx.serialization.json.JsonObject;

public interface ItemLoader {

    /**
     * Returns the cached JSON stored under the id.
     */
    JsonCache load(String id);

    void save(String id, JsonObject json);

}
