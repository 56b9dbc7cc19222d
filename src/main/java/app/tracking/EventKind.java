/*
 * Kinds of tracking event, each paired with a lowercase snake_case string that getValue returns.
 * The Kotlin entries list mirrors values(), so it keeps declaration order.
 */
package app.tracking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventKind {
    STRUCTURED("structured"),
    GENERIC("generic"),
    CONVERSION("conversion"),
    PAGE_VIEW("page_view"),
    DETAILS_OPEN("details_open"),
    OFFER_IMPRESSION("offer_impression"),
    SEARCH("search"),
    UNDEFINED("undefined"),
    PERFORMANCE("performance"),
    ERROR("error"),
    PUSH("push");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    EventKind(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
