/*
 * A model-layer exception for environment failures that always uses the environment category for
 * MODEL, with the caller's subcategory.
 */
package com.teldevo.model.environment

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

import environmenterrors.EnvironmentCategories
import environmenterrors.EnvironmentSubcategory

class EnvironmentError(
    subcategory: EnvironmentSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(
    EnvironmentCategories.category(ErrorCategory.MODEL),
    subcategory,
    message,
    cause
)
