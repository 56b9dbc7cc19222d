package app.ui3;

import sf.b_2;

/**
 * Regular or Floating elevation; ordinals follow declaration order.
 */
public enum ElevationStyle {
    Regular,
    Floating;

    private static final sf.a_2 entries = b_2.a(values());
}
