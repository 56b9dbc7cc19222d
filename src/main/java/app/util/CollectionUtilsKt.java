package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.Q_2;
import kotlin.collections.u_2;

public abstract class CollectionUtilsKt {
    public static final List toUnmodifiableList(List source) {
        // One-element lists use singletonList. Larger ones are copied before wrapping, so later
        // edits to source don't show through.
        return source.isEmpty() ? u_2.m() : source.size() == 1 ? Collections.singletonList(u_2.j0(source)) : Collections.unmodifiableList(new ArrayList(source));
    }

    public static final Map toUnmodifiableMap(Map source) {
        if (source.isEmpty()) {
            return Q_2.i();
        }
        if (source.size() == 1) {
            Map.Entry onlyEntry = (Map.Entry) u_2.i0(source.entrySet());
            return Collections.singletonMap(onlyEntry.getKey(), onlyEntry.getValue());
        }
        // The LinkedHashMap copy keeps the source's iteration order.
        return Collections.unmodifiableMap(new LinkedHashMap(source));
    }
}
