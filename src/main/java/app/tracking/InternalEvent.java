/*
 * Internal event identifiers, each with a string value. toString returns that value, so
 * concatenation and formatting produce the string rather than the constant name.
 */
package app.tracking;

public enum InternalEvent {
    STRUCTURED_EVENT("structured_event"),
    INLINE_AD_IMPRESSION("inline_ad_impression"),
    INLINE_AD_CLICK("inline_ad_click"),
    PERFORMANCE_EVENT("performance_event"),
    ERROR_EVENT("error_event"),
    DETAILS_OPEN_EVENT("details_open_event"),
    PUSH_EVENT("push_event"),
    SEARCH_EVENT("search_event"),
    /**
     * SCREEN_VIEW and IMPRESSION use capitalized, spaced strings, unlike the snake_case values of
     * the other constants.
     */
    SCREEN_VIEW("Screen view"),
    IMPRESSION("Impression"),
    CONVERSION_EVENT("conversion_event"),
    GENERIC_EVENT("generic_event");

    private final String value;

    InternalEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
