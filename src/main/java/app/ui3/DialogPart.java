/*
 * Package-private enum naming three parts: Title, DismissButton and ActionButtons.
 */
package app.ui3;

import kotlin.enums.EnumEntriesKt;

enum DialogPart {
    Title,
    DismissButton,
    ActionButtons;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
