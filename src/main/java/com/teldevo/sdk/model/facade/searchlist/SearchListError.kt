package com.teldevo.sdk.model.facade.searchlist

import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier
import searchlist.SearchListErrorType
import searchlist.searchList

/**
 * Search list failure; the source is searchList for the SDK identifier, and message and cause stay
 * optional.
 */
class SearchListError(
    subcategory: SearchListErrorType,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    source = searchList(SdkIdentifier),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
