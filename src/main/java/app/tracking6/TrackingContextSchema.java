/*
 * Lists the tracking context types, each carrying the schema URI string that getSchemaUri returns.
 * SCHEMA_REGISTRY holds all constants in declaration order, built once by enumEntries.
 */
package app.tracking6;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrackingContextSchema {
    CONTEXT_APP_GLOBAL("iglu:com.teldevo/context-app-global/jsonschema/2-2-2"),
    CONTEXT_APP_OFFER_DETAILS("iglu:com.teldevo/context-app-offer-details/jsonschema/1-0-0"),
    CONTEXT_GLOBAL("iglu:com.teldevo/context-global/jsonschema/1-0-0"),
    CONTEXT_WISHLIST("iglu:com.teldevo/context-wishlist/jsonschema/1-0-0"),
    STORY_ELEMENT("iglu:com.teldevo/context-story-element/jsonschema/1-2-0"),
    STORY_ELEMENT_ITEM("iglu:com.teldevo/context-story-element-item/jsonschema/1-2-0");

    private static final EnumEntries SCHEMA_REGISTRY = EnumEntriesKt.enumEntries(values());
    /**
     * Fixed per constant when it is declared; no method maps a URI back to its constant.
     */
    private final String schemaUri;

    private TrackingContextSchema(String schemaUri) {
        this.schemaUri = schemaUri;
    }

    public final String getSchemaUri() {
        return this.schemaUri;
    }
}
