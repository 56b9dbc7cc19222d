/*
 * The base unchecked exception for model failures, which pairs a category and a subcategory with a
 * message and a cause.
 */
package com.teldevo.model.error

import errors.ErrorCategory
import errors.ErrorSubcategory

abstract class ModelError(
    val category: ErrorCategory,
    val subcategory: ErrorSubcategory,
    message: String?,
    cause: Throwable?
) : RuntimeException(message, cause)
