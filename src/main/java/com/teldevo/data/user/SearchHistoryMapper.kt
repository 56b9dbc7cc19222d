/*
 * Exposes stored search history as an ItemSource. items() reads SearchHistory on every call, keeps
 * only SearchHistoryEntry instances, passes them with 10 to
 * SearchHistoryFormatter.getDistinctEntries, and converts each result into a SearchHistoryItem, so
 * the list always follows the latest stored searches.
 */
package com.teldevo.data.user

import app.contracts.ItemSource
import app.contracts.SearchCalendar
import app.contracts.SearchDateRange
import app.contracts.SearchHistoryItem
import app.contracts.SearchLocation
import app.contracts.SearchOption
import app.context.toLocalDate
import app.ui.common.SearchHistoryFormatter
import com.teldevo.shared.common.search.withoutInvalidDates

class SearchHistoryMapper(
    private val searchHistory: SearchHistory,
) : ItemSource {

    override fun items(): List<SearchHistoryItem> {
        // Items of any other type in the history are dropped before getDistinctEntries sees them.
        val entries = SearchHistoryFormatter.getDistinctEntries(searchHistory.get().filterIsInstance<SearchHistoryEntry>(), 10)
        // Optional parts are carried over one by one. A missing location still yields a
        // SearchLocation with null id and label, null extraParams become an empty map, and a null
        // calendar, date range, adults, children or bedrooms stays null.
        return entries.map { entry ->
            val id = entry.location?.id
            val label = entry.location?.activeLabel
            SearchHistoryItem(
                location = SearchLocation(id, label),
                searchParams = entry.toSearchParams().withoutInvalidDates(),
                extraParams = entry.extraParams ?: emptyMap(),
                isNeighbourhood = entry.hasBounds(),
                calendar = entry.calendar?.run {
                    // A null arrival gives a calendar that carries only its duration.
                    SearchCalendar(duration, arrival?.toLocalDate())
                },
                range = entry.dateRange?.run {
                    SearchDateRange(
                        duration,
                        dateFrom.toLocalDate(),
                        dateTo.toLocalDate(),
                    )
                },
                adults = entry.adults?.let {
                    SearchOption(it.value, it.label, it.titleLabel)
                },
                children = entry.children?.let {
                    SearchOption(it.value, it.label, it.titleLabel)
                },
                bedrooms = entry.bedrooms?.let {
                    SearchOption(it.value, it.label, it.titleLabel)
                },
            )
        }
    }

    companion object
}
