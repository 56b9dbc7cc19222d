package com.teldevo.sdk.model.facade.filterlist

import com.teldevo.sdk.model.error.ModelError
import filterlist.FilterListErrorType
import filterlist.filterListKey
import app.sdk.SdkIdentifier

/**
 * Error raised from the filter list; its source is built from the SDK identifier, while message
 * and cause may be null.
 */
class FilterListError(
    subcategory: FilterListErrorType,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    source = filterListKey(SdkIdentifier),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
