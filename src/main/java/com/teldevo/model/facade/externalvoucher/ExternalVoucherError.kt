/*
 * A model-layer exception for external voucher failures that always uses the external voucher
 * category for MODEL, with the given subcategory.
 */
package com.teldevo.model.facade.externalvoucher

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

import externalvouchererrors.ExternalVoucherCategories
import externalvouchererrors.ExternalVoucherSubcategory

class ExternalVoucherError(
    subcategory: ExternalVoucherSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(
    ExternalVoucherCategories.category(ErrorCategory.MODEL),
    subcategory,
    message,
    cause
)
