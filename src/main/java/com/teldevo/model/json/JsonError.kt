/*
 * A JSON exception whose message records where the failure happened.
 */
package com.teldevo.model.json

import jsonerrors.JsonCategories
import jsonerrors.JsonSubcategory

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

/**
 * The message joins path, "/entity" and ":property", and leaves out the null parts. For example,
 * path "items", entity "Offer" and a null property give "items/Offer".
 */
internal class JsonError(
    subcategory: JsonSubcategory,
    path: String,
    entity: String?,
    property: String?,
    cause: Throwable? = null
) : ModelError(
    JsonCategories.category(ErrorCategory.MODEL),
    subcategory,
    "$path${entity?.let { "/$it" }.orEmpty()}${property?.let { ":$it" }.orEmpty()}",
    cause
)
