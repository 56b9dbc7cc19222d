/*
 * Parcelable calendar filter details: arrival date, duration, and the name and active flag
 * required by FilterDetails2.
 */
package app.search.filter2

import android.os.Parcelable
import app.data2.CalendarDate
import app.filter3.FilterDetails2
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarFilterDetails(
    val arrival: CalendarDate,
    val duration: Long,
    override val name: String,
    override val isActive: Boolean
) : FilterDetails2, Parcelable
