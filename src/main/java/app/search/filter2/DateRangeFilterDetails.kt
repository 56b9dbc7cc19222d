/*
 * Parcelable date range filter details: optional active range, earliest date, month limit, and
 * FilterDetails2's name and active flag.
 */
package app.search.filter2

import android.os.Parcelable
import app.data2.CalendarDate
import app.filter3.FilterDetails2
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateRangeFilterDetails(
    val activeRange: ActiveDateRange?,
    val minDate: CalendarDate,
    val maxMonths: Int,
    override val name: String,
    override val isActive: Boolean
) : FilterDetails2, Parcelable
