package session2;

import json.JsonObject;

public interface ItemLoader {

    /**
     * Returns the cached JSON for one language.
     */
    JsonCache load(String lang);

    void subscribe(String lang, JsonObject target);

}
