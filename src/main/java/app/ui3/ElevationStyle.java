/*
 * Two-value choice between Regular and Floating, with no behavior of its own.
 */
package app.ui3;

import kotlin.enums.EnumEntriesKt;

public enum ElevationStyle {
    Regular,
    Floating;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
