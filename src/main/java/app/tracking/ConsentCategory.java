/*
 * Consent categories: one for necessary processing plus one per ad network, with entries listing
 * them in declaration order.
 */
package app.tracking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConsentCategory {
    ALL_NECESSARY,
    GOOGLE_ADS,
    META_ADS,
    APPLE_ADS,
    CRITEO_ADS,
    MICROSOFT_ADS,
    TIKTOK_ADS,
    X_ADS,
    RELIZ_ADS,
    REMERGE_ADS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
