package app.tracking;

import sf.a_2;
import sf.b_2;

/**
 * Declaration order fixes the ordinals and the order of values() and entries.
 */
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

    private static final a_2 entries = b_2.a(values());
}
