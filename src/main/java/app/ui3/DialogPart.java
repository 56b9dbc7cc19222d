package app.ui3;

import sf.b_2;

/**
 * Parts of a dialog; this enum is package-private and its ordinals follow declaration order.
 */
enum DialogPart {
    Title,
    DismissButton,
    ActionButtons;

    private static final sf.a_2 entries = b_2.a(values());
}
