/*
 * Takes read-only snapshots of lists and maps, choosing the lightest form by size: an empty
 * collection, a singleton, or an unmodifiable wrapper around a copy. Because of the copy, later
 * changes to the source do not show through.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class CollectionUtilsKt {
    public static final List toUnmodifiableList(List source) {
        return source.isEmpty() ? CollectionsKt.emptyList() : source.size() == 1 ? Collections.singletonList(CollectionsKt.first(source)) : Collections.unmodifiableList(new ArrayList(source));
    }

    public static final Map toUnmodifiableMap(Map source) {
        if (source.isEmpty()) {
            return MapsKt.emptyMap();
        }
        if (source.size() == 1) {
            Map.Entry onlyEntry = (Map.Entry) CollectionsKt.first(source.entrySet());
            return Collections.singletonMap(onlyEntry.getKey(), onlyEntry.getValue());
        }
        // Copying into a LinkedHashMap keeps the source's iteration order.
        return Collections.unmodifiableMap(new LinkedHashMap(source));
    }
}
