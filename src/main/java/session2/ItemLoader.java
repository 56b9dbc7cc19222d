package session2;

import kotlinx.serialization.json.JsonObject;

public interface ItemLoader {

    /**
     * Returns the cached JSON for one language.
     */
    JsonCache load(String lang);

    void subscribe(String lang, JsonObject target);

}
