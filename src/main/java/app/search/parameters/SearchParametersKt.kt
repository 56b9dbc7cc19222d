/*
 * Offers building helpers that route every result through SearchParametersBuilder, so the type
 * rules and validators always apply.
 */
package app.search.parameters

inline fun SearchParameters.filter(
    predicate: (Item) -> Boolean
): SearchParameters {
    val filtered = mutableListOf<Item>()
    all.forEach { value ->
        if (predicate(value)) {
            filtered.add(value)
        }
    }
    // Rebuilding re-applies the builder rules to the kept items, so validation and deduplication
    // run again on the result.
    val builder = SearchParametersBuilder()
    builder.addAllList(filtered)
    return builder.build()
}

fun empty(): SearchParameters = SearchParameters.empty

fun parametersOf(
    vararg parameters: Item
): SearchParameters {
    val builder = SearchParametersBuilder()
    // Items are added in argument order, so for a SINGLE descriptor the first argument wins.
    parameters.forEach { parameter ->
        builder.add(parameter)
    }
    return builder.build()
}

/**
 * Builds parameters from the items that [block] adds, under the same builder rules.
 */
inline fun SearchParameters(block: SearchParametersBuilder.() -> Unit): SearchParameters {
    val builder = SearchParametersBuilder()
    builder.block()
    return builder.build()
}
