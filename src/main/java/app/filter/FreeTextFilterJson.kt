/*
 * Maps the parse endpoint's JSON reply to a FreeTextFilterResult. parseResult checks for the
 * filters object, then parseFilters walks every FilterType, looks up the child keyed by its value
 * and keeps whatever the matching typed parser builds. Each of the three parsers handles a
 * separate set of types and returns null for the rest, so at most one filter per type is produced,
 * in enum declaration order.
 */
package app.filter

import app.filter.FilterType.*
import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

object FreeTextFilterJson {
    fun parseResult(json: JsonValue): FreeTextFilterResult {
        // A reply without filters fails with a notFound error that carries the JSON path.
        if (!json.hasKey("filters")) {
            throw JsonError(JsonErrorType.notFound, json.getPath(), null, null)
        }

        return FreeTextFilterResult(
            filters = parseFilters(json.getChild("filters")),
            unmatchedInputSummary = json.getChild("unmatched_input_summary").nonEmptyString(),
        )
    }

    // For each type the numeric, boolean and list parsers are tried in that order.
    private fun parseFilters(json: JsonValue): List<FreeTextFilter> =
        FilterType.entries.flatMap { filterType ->
            parseNumericFilter(json.getChild(filterType.value), filterType)
                ?.let(::listOf)
                ?: parseBooleanFilter(json.getChild(filterType.value), filterType)
                    ?.let(::listOf)
                ?: parseListFilter(json.getChild(filterType.value), filterType)
                    ?.let(::listOf)
                ?: emptyList<FreeTextFilter>()
        }

    /**
     * Only 0 and 1 become a filter. For example, free_cancellation: 2 gives null because
     * return@let leaves the let block with null, and the list parser then also returns null for
     * this type.
     */
    private fun parseBooleanFilter(json: JsonValue, filterType: FilterType): BooleanFilter? =
        when (filterType) {
            FREE_CANCELLATION,
            INSTANT_BOOKING,
            ->
                json.intOrNull()?.let { value ->
                    BooleanFilter(
                        type = filterType,
                        value = when (value) {
                            0 -> false
                            1 -> true
                            else -> null
                        } ?: return@let null,
                    )
                }
            BEDROOMS,
            BATHROOMS,
            MIN_PRICE_PER_NIGHT,
            MAX_PRICE_PER_NIGHT,
            AMENITIES,
            ACCOMMODATION_TYPES,

            RATING,

            DISTANCE_TO_WATER,
            DISTANCE_TO_SKI,
            DISTANCE_TO_CENTER,
            -> null
        }

    /**
     * Accepts any int without a range check, so bedrooms: 3 becomes NumericFilter(BEDROOMS, 3) and
     * a negative number passes through unchanged.
     */
    private fun parseNumericFilter(json: JsonValue, filterType: FilterType): NumericFilter? =
        when (filterType) {
            BEDROOMS,
            BATHROOMS,
            MIN_PRICE_PER_NIGHT,
            MAX_PRICE_PER_NIGHT,
            RATING,
            DISTANCE_TO_WATER,
            DISTANCE_TO_SKI,
            DISTANCE_TO_CENTER,
            ->
                json.intOrNull()?.let { value ->
                    NumericFilter(
                        type = filterType,
                        value = value,
                    )
                }
            AMENITIES,
            ACCOMMODATION_TYPES,
            FREE_CANCELLATION,
            INSTANT_BOOKING,
            -> null
        }

    private fun parseListFilter(json: JsonValue, filterType: FilterType): StringListFilter? =
        when (filterType) {
            BEDROOMS,
            BATHROOMS,
            MIN_PRICE_PER_NIGHT,
            MAX_PRICE_PER_NIGHT,
            RATING,
            DISTANCE_TO_WATER,
            DISTANCE_TO_SKI,
            DISTANCE_TO_CENTER,
            -> null
            // Elements for which nonEmptyString() gives null are dropped, and an array left empty
            // after that produces no filter rather than an empty list.
            AMENITIES,
            ACCOMMODATION_TYPES,
            ->
                json.arrayOrNull()
                    ?.asList()
                    ?.mapNotNull { it.nonEmptyString() }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { values ->
                        StringListFilter(
                            type = filterType,
                            values = values,
                        )
                    }

            FREE_CANCELLATION,
            INSTANT_BOOKING,
            -> null
        }
}
