/*
 * Parcelable pair of a date range and a duration number.
 */
package app.search.filter2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveDateRange(val value: DateRange2, val duration: Long) : Parcelable
