/*
 * Parcelable pair of from and to dates with value equality. Its text form is what
 * parseDateRangeValue reads back.
 */
package app.search.filter2

import android.os.Parcelable
import app.data2.CalendarDate
import kotlinx.parcelize.Parcelize

@Parcelize
class DateRange2(val from: CalendarDate, val to: CalendarDate) : Parcelable {
    override fun toString(): String {
        // Produces "from~to", the exact format that parseDateRangeValue splits on "~", so the two
        // must change together.
        return "$from~$to"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRange2) return false

        if (from != other.from) return false
        if (to != other.to) return false

        return true
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        result = 31 * result + to.hashCode()
        return result
    }

    /**
     * This empty companion lets parseDateRangeValue be declared as an extension on it.
     */
    companion object

}
