package app.loading

/** The offers of a details search session, in the session's order, loaded or not. */
data class SearchDetailsOfferList(val offers: List<SearchDetailsOffer>)
