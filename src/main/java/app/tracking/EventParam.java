/*
 * Keys for tracking event parameters, each holding the string exposed by getValue. The strings mix
 * snake_case and camelCase and do not always match the constant names. Callers must use getValue
 * rather than name() or a lowercased name to get the exact key.
 */
package app.tracking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventParam {
    CATEGORY("category"),
    SUBCATEGORY("subcategory"),
    ACTION("action"),
    NAME("name"),
    LABEL("label"),
    PROPERTY("property"),
    CLUSTER("cluster"),
    /**
     * PAGE_VIEW carries the same string as EventKind.PAGE_VIEW, so the two enums share
     * "page_view".
     */
    PAGE_VIEW("page_view"),
    PAGE_GROUP("page_group"),
    SOURCE_GROUP("source_group"),
    DURATION("duration"),
    /**
     * Keys from here on are often camelCase, unlike the snake_case keys above.
     */
    SOURCE_BUTTON("sourceButton"),
    PROVIDER("provider"),
    CAMPAIGN_NAME("campaignName"),
    DEEPLINK("deeplink"),
    TITLE("title"),
    MESSAGE("message"),
    VALUE("value"),
    SUB_ACTION("sub_action"),
    ITEM_TYPE("item_type"),
    ITEM_ID("item_id"),
    LEVEL("level"),
    CAUSE("cause"),
    FILE("file"),
    FUNCTION("function"),
    /**
     * The key is "line", not "line_number", so it differs from what the constant name suggests.
     */
    LINE_NUMBER("line"),
    STACK_TRACE("stack_trace"),
    CLICK_ID("clickId"),
    UNIT_ID("unitId"),
    PROVIDER_ID("providerId"),
    PROVIDER_NAME("providerName"),
    PRICE_PER_NIGHT("pricePerNight"),
    SSA("ssa"),
    SSC("ssc"),
    CHECK_IN("checkIn"),
    SNOWPLOW_EVENT_DATA("snowplowEventData"),
    TOTAL_FRAMES("totalFrames"),
    SLOW_FRAMES("slowFrames"),
    FROZEN_FRAMES("frozenFrames"),
    PERFORMANCE_ACTION("performanceAction");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    EventParam(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
