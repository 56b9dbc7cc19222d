/*
 * Single-valued "dateRange" search parameter carrying a DateRange2. parseDateRangeFilterValue
 * rebuilds it from stored values through the same descriptor.
 */
package app.search.filter2

import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import kotlinx.parcelize.Parcelize

@Parcelize
class DateRangeFilter(
    val dateRange: DateRange2
) : SearchParameterBase() {
    /**
     * Sent as "from~to" text under the "dateRange" key and checked by DateRangeOptions.
     */
    override val value: String
        get() = dateRange.toString()

    companion object {
        fun createDescriptor() =
            SearchParameterDescriptor(
                "dateRange",
                SearchParameterType.SINGLE,
                DateRangeOptions
            )
    }

    /**
     * Returns a fresh descriptor on every read, so the key and the validator are defined only in
     * createDescriptor.
     */
    override val descriptor: SearchParameterDescriptor get() = createDescriptor()

}
