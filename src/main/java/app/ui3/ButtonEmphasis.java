/*
 * Two-value emphasis choice, Primary or Basic, with no behavior of its own.
 */
package app.ui3;

import kotlin.enums.EnumEntriesKt;

public enum ButtonEmphasis {
    Primary,
    Basic;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
