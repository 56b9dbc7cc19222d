/*
 * Captures adult and child counts as strings for a named context, read either from search
 * parameters or from integer counts.
 */
package app.context2

import app.tracking.NamedContext
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.read

class GuestsContext private constructor(
    val adults: String,
    val children: String,
) : NamedContext {
    override fun getName(): String = GuestsContext::class.java.name

    companion object {
        fun fromSearchParams(params: SearchParams?): GuestsContext? {
            return if (params != null) {
                val searchParams = params.read()

                // Missing counts default to "0", so a built context never holds null fields.
                GuestsContext(
                    adults = searchParams.adults ?: "0",
                    children = searchParams.children ?: "0",
                )
            } else {
                null
            }
        }

        /**
         * Never returns null: both counts may be null and still yield "0" each.
         */
        fun fromCounts(adults: Int?, children: Int?): GuestsContext {
            return GuestsContext(
                adults = adults?.toString() ?: "0",
                children = children?.toString() ?: "0",
            )
        }
    }
}
