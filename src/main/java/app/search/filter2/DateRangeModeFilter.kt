/*
 * Single-valued "dateRangeMode" search parameter whose value is the chosen mode's text.
 */
package app.search.filter2

import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import kotlinx.parcelize.Parcelize
import search.validation.AnyValueValidator

@Parcelize
class DateRangeModeFilter(
    val mode: DateRangeMode2
) : SearchParameterBase() {
    override val value: String
        get() = mode.value

    companion object {
        fun createDescriptor() =
            SearchParameterDescriptor(
                "dateRangeMode",
                SearchParameterType.SINGLE,
                AnyValueValidator(DateRangeMode2.values().map { it.value })
            )
    }

    /**
     * A new descriptor is built on each read.
     */
    override val descriptor: SearchParameterDescriptor get() = createDescriptor()
}
