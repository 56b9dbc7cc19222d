/*
 * Enumerates three step states, with a cached Kotlin entries list built from values().
 */
package app.ui3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StepState {
    Completed,
    Current,
    Upcoming;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
