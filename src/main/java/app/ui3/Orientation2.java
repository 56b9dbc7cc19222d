/*
 * Two-value direction choice, Horizontal or Vertical, with no behavior of its own.
 */
package app.ui3;

import kotlin.enums.EnumEntriesKt;

public enum Orientation2 {
    Horizontal,
    Vertical;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
