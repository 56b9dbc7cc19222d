/*
 * Turns search filters and parameters into URL query data. buildFilterParams walks the non-null
 * filters, keeps those that pass their active or default checks, and flattens each into name/value
 * pairs. Multi-value filters get indexed keys such as type[0]. buildQueryString merges a
 * SearchParams export map with a string map and joins the pairs into an &-separated string with
 * URL-encoded values. convertParams flattens a JSON object through QueryObjectConverter.
 */
package app.search.util

import app.errors2.logThrowable
import com.google.gson.JsonObject
import com.teldevo.shared.common.errors.CommonErrorCategory
import com.teldevo.shared.common.model.QueryObjectConverter
import com.teldevo.shared.common.model.Value
import com.teldevo.shared.common.model.filters.Filter
import com.teldevo.shared.common.model.filters.FilterOutput
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.ValueFilter
import com.teldevo.shared.common.search.SearchDefaults
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.toExportMap
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

object SearchQueryBuilder {

    /**
     * Encodes the value as UTF-8 form data, so a space becomes + and & becomes %26. If encoding
     * throws, the error is logged and the raw value is used.
     */
    private fun encodeValue(value: String): String {
        return try {
            URLEncoder.encode(value, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.logThrowable(CommonErrorCategory.utils)
            value
        }
    }

    /**
     * Gathers the filters to emit in a fixed order, leaving out null and inactive ones. The order
     * matters because a later output overwrites an earlier one with the same name.
     */
    private fun collectActiveFilters(filters: Filters): List<Filter> {
        val activeFilters = mutableListOf<Filter>()

        filters.bedrooms?.also { if (it.isActive) activeFilters.add(it) }
        filters.bathrooms?.also { if (it.isActive) activeFilters.add(it) }
        filters.calendar?.also { if (it.isActive) activeFilters.add(it) }
        filters.dateRange?.also { if (it.isActive) activeFilters.add(it) }
        filters.distance?.also {
            it.toCenter?.also { toCenterFilter ->
                if (toCenterFilter.active) activeFilters.add(toCenterFilter)
            }
            it.toSki?.also { toSkiFilter -> if (toSkiFilter.active) activeFilters.add(toSkiFilter) }
            it.toWater?.also { toWaterFilter ->
                if (toWaterFilter.active) activeFilters.add(
                    toWaterFilter
                )
            }
        }
        filters.adults?.also {
            // Adults are emitted only when the count differs from the search default, so a default
            // count never reaches the query; children follow the same rule.
            if (it.isActive && it.activeValue != SearchDefaults.defaultAdults.value) {
                activeFilters.add(it)
            }
        }
        filters.children?.also {
            if (it.isActive && it.activeValue != SearchDefaults.defaultChildren.value) {
                activeFilters.add(it)
            }
        }
        filters.pets?.also { if (it.isActive) activeFilters.add(it) }
        // Price has no active check and is emitted whenever it is present.
        filters.price?.also { activeFilters.add(it) }
        filters.location?.also { if (it.isActive) activeFilters.add(it) }
        // Bounds are wrapped in an ad hoc Filter whose single bounds output is rebuilt each time
        // it is read.
        filters.bounds?.also {
            activeFilters.add(
                object : Filter {
                    override val output: List<FilterOutput>
                        get() {
                            // Locale.ROOT keeps the dot as the decimal separator, and %f gives six
                            // decimals: top-left (1.5, 2) and bottom-right (0.5, 3) become
                            // 1.500000,2.000000;0.500000,3.000000.
                            val boundsValue = String.format(
                                Locale.ROOT,
                                "%f,%f;%f,%f",
                                it.topLeft.lat,
                                it.topLeft.lon,
                                it.bottomRight.lat,
                                it.bottomRight.lon
                            )
                            return listOf(
                                FilterOutput(
                                    "bounds",
                                    boundsValue
                                )
                            )
                        }
                }
            )
        }
        // Zoom is wrapped the same way and sent as its toString form under mapZoom.
        filters.mapZoom?.also {
            activeFilters.add(object : Filter {
                override val output: List<FilterOutput>
                    get() = listOf(FilterOutput("mapZoom", it.toString()))
            })
        }

        filters.rating?.also { if (it.active) activeFilters.add(it) }
        filters.dordaTix?.also { if (it.active) activeFilters.add(it) }
        filters.sortingOption?.also { if (it.active) activeFilters.add(it) }
        filters.discounts?.also { if (it.active) activeFilters.add(it) }

        return activeFilters
    }

    private fun valueFilterValues(filter: ValueFilter): Array<String> {
        val values = mutableListOf<String>()
        // Keeps only the active merged entries, in merged order, so the indices stay consecutive:
        // A active, B inactive and C active give [A, C].
        val merged = filter.values.merged
        for (value in merged) {
            if (value.isActive) {
                values.add(value.value)
            }
        }

        return values.toTypedArray()
    }

    private fun listValues(list: List<Value>?): Array<String> {
        val values = mutableListOf<String>()
        // A null list gives an empty array, so no indexed keys are written.
        if (list != null) {
            for (value in list) {
                if (value.isActive) {
                    values.add(value.value)
                }
            }
        }

        return values.toTypedArray()
    }

    fun convertParams(jsonParams: JsonObject): Map<String, String> {
        return try {
            // Any exception thrown during conversion is logged, and an empty map is returned
            // instead.
            QueryObjectConverter().convertTree(jsonParams)
        } catch (e: Exception) {
            e.logThrowable(CommonErrorCategory.utils)
            hashMapOf()
        }
    }

    /**
     * A null filters argument gives an empty map.
     */
    fun buildFilterParams(filters: Filters?): Map<String, String?> {
        val queryParams = hashMapOf<String, String?>()
        filters?.also {
            val activeFilters = collectActiveFilters(filters)
            activeFilters.forEach { filter ->
                filter.output.forEach { filterOutput ->
                    filterOutput.name?.also {
                        queryParams[it] = filterOutput.value
                    }
                }
            }

            // Each active value gets its own indexed key: active values A and C give
            // properties[0]=A and properties[1]=C.
            filters.properties?.also { filter ->
                valueFilterValues(filter).forEachIndexed { index, value ->
                    queryParams["properties[$index]"] = value
                }
            }
            filters.type?.also { filter ->
                valueFilterValues(filter).forEachIndexed { index, value ->
                    queryParams["type[$index]"] = value
                }
            }
            filters.saleType?.also { saleType ->
                listValues(saleType.values).forEachIndexed { index, value ->
                    queryParams["saleType[$index]"] = value
                }
            }
            filters.childrenAges?.also { childrenAges ->
                childrenAges.activeValue?.forEachIndexed { index, age ->
                    val value = (age as Number).toInt().toString()
                    queryParams["childrenAges[$index]"] = value
                }
            }
        }

        return queryParams
    }

    fun buildQueryString(params: SearchParams?, queryParams: Map<String, String>?): String {
        val queryBuilder = StringBuilder()

        val allParams = HashMap<String, String>()
        // The export map goes in first, so entries from queryParams win on duplicate keys.
        params?.also {
            allParams.putAll(it.toExportMap())
        }
        queryParams?.also {
            allParams.putAll(it)
        }
        // HashMap iteration order is unspecified, so the order of pairs in the result can vary.
        // Keys are appended without encoding.
        val keys = allParams.keys
        for (key in keys) {
            // The separator goes before every pair but the first, so empty inputs give an empty
            // string and a single pair gives no &.
            if (queryBuilder.isNotEmpty()) {
                queryBuilder.append("&")
            }
            queryBuilder
                .append(key)
                .append("=")
                .append(encodeValue(allParams[key]!!))
        }

        return queryBuilder.toString()
    }
}
