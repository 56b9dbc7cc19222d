/*
 * A model-layer exception for checkout failures: it always uses the checkout category for MODEL,
 * and it can carry an optional structured detail beside the message.
 */
package com.teldevo.model.checkout

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

import checkouterrors.CheckoutCategories
import checkouterrors.CheckoutErrorDetail
import checkouterrors.CheckoutSubcategory

class CheckoutError(
    subcategory: CheckoutSubcategory,
    message: String? = null,
    cause: Throwable? = null,
    val detail: CheckoutErrorDetail? = null,
) : ModelError(
    CheckoutCategories.category(ErrorCategory.MODEL),
    subcategory,
    message,
    cause
)
