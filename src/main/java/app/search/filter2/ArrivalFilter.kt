/*
 * Wraps a calendar date as the single-valued "arrival" search parameter, with the date's string
 * form as the parameter's value.
 */
package app.search.filter2

import app.data2.CalendarDate
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import kotlinx.parcelize.Parcelize
import search.validation.DateValueType

@Parcelize
class ArrivalFilter(
    val date: CalendarDate
) : SearchParameterBase() {
    override val value: String
        get() = date.toString()

    companion object {
        fun createDescriptor() =
            SearchParameterDescriptor("arrival", SearchParameterType.SINGLE, DateValueType)
    }

    /**
     * Builds a new descriptor on each read. parseArrival looks values up with this same
     * descriptor, so the key must match.
     */
    override val descriptor: SearchParameterDescriptor get() {
        return createDescriptor()
    }
}
