/*
 * A model-layer exception for basket failures that always uses the basket category for MODEL, with
 * the given subcategory.
 */
package com.teldevo.model.facade.checkout.basket

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

import basketerrors.BasketCategories
import basketerrors.BasketSubcategory

class BasketError(
    subcategory: BasketSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(
    BasketCategories.category(ErrorCategory.MODEL),
    subcategory,
    message,
    cause
)
