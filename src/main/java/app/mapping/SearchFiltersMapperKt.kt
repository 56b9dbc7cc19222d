/*
 * Flattens search parameters into one string map. A single value is keyed by its name, and
 * collection values get a per-name running index. For example, two "amenity" entries become
 * amenity[0] and amenity[1] in iteration order.
 */
package app.mapping

import app.search.parameters.SearchParameterType
import app.search.parameters.SearchParameters
import com.teldevo.shared.common.search.SearchFiltersParams
import com.teldevo.shared.common.search.SearchParams

fun SearchParameters.toSearchFiltersParams(): SearchParams {
    val map = mutableMapOf<String, String>()
    // Holds the next free index for each collection name, starting at 0.
    val counts = mutableMapOf<String, Int>()
    this.all.forEach {
        if (it.descriptor.type == SearchParameterType.COLLECTION) {
            // Collection entries are keyed as name[index]
            val idx = counts[it.descriptor.name] ?: 0
            map[it.descriptor.name + "[" + idx + "]"] = it.value
            counts[it.descriptor.name] = idx + 1
        } else {
            // If two single parameters share a name, the later one overwrites the earlier.
            map[it.descriptor.name] = it.value
        }
    }
    return SearchFiltersParams(map)
}
