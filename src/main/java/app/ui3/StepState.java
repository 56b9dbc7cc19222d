package app.ui3;

import sf.a_2;
import sf.b_2;

/**
 * The declaration order (Completed, Current, Upcoming) fixes ordinal() and the order of $ENTRIES.
 */
public enum StepState {
    Completed,
    Current,
    Upcoming;

    private static final a_2 $ENTRIES = b_2.a(values());
}
