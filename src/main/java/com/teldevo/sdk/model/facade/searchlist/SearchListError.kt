/*
 * Creates a ModelError whose category comes from SdkIdentifier.searchList() and whose subcategory
 * is the SearchListError2 passed in; message and cause are optional and default to null.
 */
package com.teldevo.sdk.model.facade.searchlist

import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier
import app.searchlist.SearchListError2
import app.searchlist.searchList

class SearchListError(
    subcategory: SearchListError2,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.searchList(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
