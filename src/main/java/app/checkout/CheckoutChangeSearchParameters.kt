package app.checkout

import app.search.parameters.SearchParameters

/**
 * Sets new search parameters; the price is fetched again for them.
 */
internal data class CheckoutChangeSearchParameters(
    val searchParameters: SearchParameters
) : CheckoutChangeType()
