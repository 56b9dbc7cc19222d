/*
 * Gives each log level an integer priority that rises by one per constant, from ERROR at 1 to
 * VERBOSE at 5, so the priority equals the ordinal plus one.
 */
package app.logging3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogLevel {
    ERROR(1),
    WARNING(2),
    INFO(3),
    DEBUG(4),
    VERBOSE(5);
    
    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());
    private final int priority;

    private LogLevel(int priority) {
        this.priority = priority;
    }

    public final int getPriority() {
        return this.priority;
    }
}
