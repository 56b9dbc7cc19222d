/*
 * Turns search parameters into a KeyFilters summary and publishes it through a LiveData that
 * starts as an empty KeyFilters. update ignores null params; otherwise a new KeyFilters is filled
 * with guest total, active filter count and date labels, then assigned to the LiveData in one
 * step, so observers only ever receive a complete object.
 */
package com.teldevo.shared.common.search

import app.booking.util.DateShifter
import app.context.asLiveData
import app.format.DateFormatters
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldevo.shared.common.model.filters.DateRangeMode

class KeyFiltersUpdater(private val appDateFormatters: DateFormatters) {

    private val _keyFilters = MutableLiveData<KeyFilters>(KeyFilters())
    val keyFilters: LiveData<KeyFilters> = _keyFilters.asLiveData()

    /**
     * Concrete dates take precedence over flexible ones; if neither applies, or a needed date is
     * null, the labels stay null.
     */
    private fun decorateWithDateLabel(reader: SearchParamsReader, filters: KeyFilters) {
        if (reader.hasConcreteDates()) {
            val arrival = reader.arrival ?: return
            val departure = reader.departure ?: return

            filters.apply {
                dateFromLabel = appDateFormatters.legacyTimeFormatter.format(arrival)
                dateToLabel = appDateFormatters.legacyTimeFormatter.format(departure)
            }
        } else if (reader.hasFlexibleDates()) {
            // Both flags are set before the null checks below, so they hold even when the range
            // bounds are missing.
            filters.isAdditionalDays = reader.dateRangeMode == DateRangeMode.EXTENDED
            filters.isFlexibleDates = true
            val dateRangeFrom = reader.dateRangeFrom ?: return
            val dateRangeTo = reader.dateRangeTo ?: return
            val duration = reader.duration

            // Extra days around the flexible range, shown only when positive
            val freeDays = DateShifter.countFreeDays(dateRangeFrom, dateRangeTo, duration)
            if (freeDays > 0) {
                filters.additionalDaysLabel = freeDays.toString()
            }

            // The displayed range is the flexible range adjusted by freeDays through DateShifter,
            // not the raw bounds.
            val from = DateShifter.addDays(dateRangeFrom, freeDays)
            val to = DateShifter.addDaysTo(dateRangeTo, freeDays)

            filters.apply {
                dateFromLabel = appDateFormatters.legacyTimeFormatter.format(from)
                dateToLabel = appDateFormatters.legacyTimeFormatter.format(to)
            }
        }
    }

    private fun decorateWithFiltersCount(params: SearchParams, filters: KeyFilters) {
        filters.filtersCount = params.activeCount()
    }

    private fun decorateWithGuests(reader: SearchParamsReader, filters: KeyFilters) {
        // A missing or non-numeric count becomes 0, so adults "2" and children "x" give
        // guestsValue 2.
        val adults = reader.adults?.toIntOrNull() ?: 0
        val children = reader.children?.toIntOrNull() ?: 0

        filters.guestsValue = adults + children
        filters.guestsDefaultValue = SearchDefaults.defaultAdults.value
    }

    private fun updateKeyFilters(params: SearchParams) {
        val filters = KeyFilters()

        val reader = params.read()
        decorateWithGuests(reader, filters)
        decorateWithFiltersCount(params, filters)
        decorateWithDateLabel(reader, filters)

        // Setting value directly means update must be called on the main thread.
        _keyFilters.value = filters
    }

    fun update(params: SearchParams?) {
        if (params != null) {
            updateKeyFilters(params)
        }
    }
}
