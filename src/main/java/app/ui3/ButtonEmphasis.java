package app.ui3;

import sf.b_2;

/**
 * Emphasis level of a button; ordinals follow declaration order.
 */
public enum ButtonEmphasis {
    Primary,
    Basic;

    private static final sf.a_2 entries = b_2.a(values());
}
