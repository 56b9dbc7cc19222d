/*
 * Map display modes, each with an int code. The codes run from 0 to 4 in declaration order, so
 * each equals its ordinal; TERRAIN gives 3.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapType {
    NONE(0),
    NORMAL(1),
    SATELLITE(2),
    TERRAIN(3),
    HYBRID(4);

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    public final int getValue() {
        return this.value;
    }

    private final int value;

    MapType(int value) {
        this.value = value;
    }
}
