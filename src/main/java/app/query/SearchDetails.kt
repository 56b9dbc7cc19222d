package app.query

/**
 * The offers that one search details request returned, each with its load state.
 */
data class SearchDetails(
    val offers: List<SearchDetailsOfferContainer>
)
