/*
 * Search-module error: a ModelError whose category is always SdkIdentifier.searchTag, with an
 * optional message and cause.
 */
package com.teldevo.sdk.model.search

import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier
import app.search4.SearchErrorCode
import app.search4.searchTag

class SearchError(
    subcategory: SearchErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(SdkIdentifier.searchTag, subcategory, message, cause)
