/*
 * Two restart choices; animateDefaults picks Immediately when its mask omits one.
 */
package app.lottie.compose;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum RestartMode {
    Immediately,
    OnIterationFinish;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
