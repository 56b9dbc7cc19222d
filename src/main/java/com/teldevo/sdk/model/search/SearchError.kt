package com.teldevo.sdk.model.search

import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier
import app.search4.SearchErrorCode
import searcherror.searchTag

/**
 * Search failure whose category comes from searchTag(SdkIdentifier); message and cause default to
 * null.
 */
class SearchError(
    subcategory: SearchErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(searchTag(SdkIdentifier), subcategory, message, cause)
