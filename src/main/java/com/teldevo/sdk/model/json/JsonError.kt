/*
 * Builds a ModelError from a JsonErrorType under the category from SdkIdentifier.create(),
 * composing the message from path, segment and detail instead of taking it directly.
 */
package com.teldevo.sdk.model.json

import com.teldevo.sdk.model.error.ModelError
import app.json.create
import app.json.JsonErrorType
import app.sdk.SdkIdentifier

/**
 * For example, path "items", segment "0" and detail "missing" give "items/0:missing", while a null
 * segment gives "items:missing".
 */
class JsonError(
    subcategory: JsonErrorType,
    path: String,
    segment: String?,
    detail: String?,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.create(),
    subcategory = subcategory,
    // Message reads "path/segment:detail", leaving out the parts that are null
    message = path + segment?.let { "/$it" }.orEmpty() + detail?.let { ":$it" }.orEmpty(),
    cause = cause,
)
