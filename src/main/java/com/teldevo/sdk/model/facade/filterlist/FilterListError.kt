/*
 * Builds a ModelError whose category is always SdkIdentifier.filterListKey, so callers pass only
 * the FilterListError2 subcategory and, optionally, a message and cause.
 */
package com.teldevo.sdk.model.facade.filterlist

import com.teldevo.sdk.model.error.ModelError
import filterlist.FilterListError2
import filterlist.filterListKey
import app.sdk.SdkIdentifier

internal class FilterListError(
    subcategory: FilterListError2,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.filterListKey,
    subcategory = subcategory,
    message = message,
    cause = cause,
)
