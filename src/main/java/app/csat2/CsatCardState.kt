package app.csat2

/**
 * What the CSAT card shows: the rating stars, or the thank-you once the rating is submitted.
 */
data class CsatCardState(val isSubmitted: Boolean)
