/*
 * Defines fixed LoaderError values, each a NamedIdentifier wrapping a snake_case code string.
 */
package app.listing

import app.sdk.NamedIdentifier

class LoaderError(value: String) : NamedIdentifier(value) {
    /**
     * Each constant is created once and shared by every caller.
     */
    companion object {
        val OfferNotFound: LoaderError = LoaderError("offer_not_found")
        val SearchDetailsOfferNotFound: LoaderError =
            LoaderError("search_details_offer_not_found")
        val SearchDetailsOfferContainerNotFound: LoaderError =
            LoaderError("search_details_offer_container_not_found")
        val SearchDetailsOfferContainerInvalidStatus: LoaderError =
            LoaderError("search_details_offer_container_invalid_status")
        val RepositoryUnsupportedPredicate: LoaderError =
            LoaderError("repository_unsupported_predicate")
    }
}
