/*
 * A model-layer exception for PriraRa failures that always uses the PriraRa category for MODEL,
 * with the given subcategory.
 */
package com.teldevo.model.prirara

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

import convaierrors.PriraRaCategories
import convaierrors.PriraRaSubcategory

class PriraRaError(
    subcategory: PriraRaSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(
    PriraRaCategories.category(ErrorCategory.MODEL),
    subcategory,
    message,
    cause
)
