package app.ui3;

import sf.b_2;

/**
 * Horizontal and Vertical; declaration order fixes their ordinals at 0 and 1.
 */
public enum Orientation2 {
    Horizontal,
    Vertical;

    private static final sf.a_2 entries = b_2.a(values());
}
