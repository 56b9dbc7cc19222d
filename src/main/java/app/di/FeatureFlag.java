/*
 * Enumerates feature flags, each carrying a fixed string key exposed through FeatureKey.getKey().
 */
package app.di;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureFlag implements FeatureKey {
    MAP_PIN_NEW_FILTER_ENABLED("e3782"),
    SERP_AUTO_HIDE_NAVIGATION("e3795"),
    SDK_SEARCH("e3985"),
    CHECKOUT_PAYMENT_CUSTOM_TABS("e4046"),
    FREE_TEXT_FILTERS("e4049");
    
    /**
     * Built once in the static block from values(), so it lists the constants in declaration
     * order.
     */
    private static final EnumEntries ALL_FLAGS;

    private final String key;

    static {
        FeatureFlag[] allValues = values();
        ALL_FLAGS = EnumEntriesKt.enumEntries(allValues);
    }

    FeatureFlag(String key) {
        this.key = key;
    }

    @Override // app.di.FeatureKey
    public String getKey() {
        return this.key;
    }
}
