/*
 * Holds the three display labels of a search header; empty() builds a header whose three labels
 * are all empty strings.
 */
package app.booking.summary

data class CompositionSearchHeaderData(
    val locationLabel: String,
    val dateLabel: String,
    val guestsLabel: String
) {
    companion object {
        fun empty() = CompositionSearchHeaderData(
            locationLabel = "",
            dateLabel = "",
            guestsLabel = ""
        )
    }
}
