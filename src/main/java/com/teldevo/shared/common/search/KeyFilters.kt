/*
 * Mutable, parcelable holder of date labels, flexible-date flags, active filter count and guest
 * totals; KeyFiltersUpdater fills a fresh instance on each update.
 */
package com.teldevo.shared.common.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyFilters(
    var dateFromLabel: String? = null,
    var dateToLabel: String? = null,
    var additionalDaysLabel: String? = null,
    var isFlexibleDates: Boolean = false,
    var isAdditionalDays: Boolean = false,
    var filtersCount: Int = 0,
    var guestsDefaultValue: Int = 0,
    var guestsValue: Int = 0
) : Parcelable
