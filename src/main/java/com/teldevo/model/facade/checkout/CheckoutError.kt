/*
 * A facade checkout exception that always uses the facade checkout category for MODEL. It is
 * separate from the CheckoutError in model.checkout.
 */
package com.teldevo.model.facade.checkout

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

import facadecheckouterrors.FacadeCheckoutCategories
import facadecheckouterrors.FacadeCheckoutSubcategory

class CheckoutError(
    subcategory: FacadeCheckoutSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(
    FacadeCheckoutCategories.category(ErrorCategory.MODEL),
    subcategory,
    message,
    cause
)
