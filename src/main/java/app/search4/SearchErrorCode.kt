/*
 * Defines named search error codes as shared constants, each wrapping its identifying string.
 */
package app.search4

/**
 * Other strings can be wrapped too; for example, toSearchError wraps whatever code a response
 * carries.
 */
class SearchErrorCode constructor(
    value: String
) : app.sdk.NamedIdentifier(value) {

    companion object {

        /**
         * The constants are created once with the companion and reused, so they can be shared
         * rather than rebuilt on each use.
         */
        val searchParamValidationFailure: SearchErrorCode = SearchErrorCode("search_param_validation_failure")

        val locationFilterNotFound: SearchErrorCode = SearchErrorCode("location_filter_not_found")

        val liveSearchTokenNotFound: SearchErrorCode = SearchErrorCode("live_search_token_not_found")

        val storyUnsupportedElement: SearchErrorCode = SearchErrorCode("story_unsupported_element")

        val storyInvalidContext: SearchErrorCode = SearchErrorCode("story_invalid_context")

        val offerInvalidContext: SearchErrorCode = SearchErrorCode("offer_invalid_context")

        val jmDetailsStatus: SearchErrorCode = SearchErrorCode("jm_details_status")

        val jmDetailsPolling: SearchErrorCode = SearchErrorCode("jm_details_polling")

        val apiResponse: SearchErrorCode = SearchErrorCode("api_response")
    }
}
