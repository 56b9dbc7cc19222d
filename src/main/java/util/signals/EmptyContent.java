/*
 * Singleton OutgoingContent.Base: the private constructor leaves INSTANCE as its one instance,
 * getId always returns 0, and toString returns a fixed name.
 */
package util.signals;

import content.OutgoingContent;

public final class EmptyContent extends OutgoingContent.Base {
    public static final EmptyContent INSTANCE;
    private static final long EMPTY_ID = 0;

    static {
        INSTANCE = new EmptyContent();
    }

    private EmptyContent() {
    }

    @Override
    public Long getId() {
        return EMPTY_ID;
    }

    @Override
    public String toString() {
        return "EmptyContent";
    }
}
