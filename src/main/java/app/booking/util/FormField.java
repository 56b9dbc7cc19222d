/*
 * Lists the booking form fields, pairing each constant with the camelCase string that getKey
 * returns; for example FIRST_NAME gives "firstName" and SHOWED_PRICE_CURRENCY gives
 * "showedPriceCurrency".
 */
package app.booking.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FormField {
    BEDROOMS("bedrooms"),
    CHILDREN("children"),
    CLICK_ID("clickId"),
    EMAIL("email"),
    FIRST_NAME("firstName"),
    LAST_NAME("lastName"),
    LOCATION("location"),
    MESSAGE("message"),
    NEWSLETTER_SUBSCRIPTION("newsletterSubscription"),
    OFFER_ID("offerId"),
    PERSONS("persons"),
    PHONE("phone"),
    PROVIDER_ID("providerId"),
    SHOWED_PRICE("showedPrice"),
    SHOWED_PRICE_CURRENCY("showedPriceCurrency");
    
    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());
    /**
     * Set once by the constructor and final, so a constant always reports the same key.
     */
    private final String key;

    private FormField(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }
}
