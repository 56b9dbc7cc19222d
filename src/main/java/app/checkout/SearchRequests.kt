/*
 * Creates a bare checkout offer that holds only an id and search parameters, with every other
 * argument null or an empty list.
 */
package app.checkout

import app.search.parameters.SearchParameters

internal fun CheckoutOffer.Companion.createRequest(
    id: String,
    searchParameters: SearchParameters,
): CheckoutOffer =
    CheckoutOffer(
        id,
        null,
        null,
        null,
        null,
        null,
        searchParameters,
        emptyList(),
        null,
    )
