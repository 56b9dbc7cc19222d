/*
 * Display texts, state labels and search inputs for an alternative search. A result can carry
 * typed searchParams, a raw baseLink JSON object, or both; getAlternativeSearchParams prefers
 * baseLink when present.
 */
package com.teldevo.shared.common.model

import com.google.gson.JsonObject
import com.teldevo.shared.common.search.SearchParams

data class AlternativeSearchResult(
    val heading: String? = null,
    val subheading: String? = null,
    val originalState: String? = null,
    val alternativeState: String? = null,
    val isActive: Boolean = false,
    val altSubheading: String? = null,
    val name: String? = null,
    val searchParams: SearchParams? = null,
    val baseLink: JsonObject?,
) {
    /**
     * Lets callers omit baseLink, which the primary constructor requires, and sets it to null.
     */
    constructor(
        heading: String? = null,
        subheading: String? = null,
        originalState: String? = null,
        alternativeState: String? = null,
        isActive: Boolean = false,
        altSubheading: String? = null,
        name: String? = null,
        searchParams: SearchParams? = null,
    ) : this(heading, subheading, originalState, alternativeState, isActive, altSubheading, name, searchParams, null)
}
