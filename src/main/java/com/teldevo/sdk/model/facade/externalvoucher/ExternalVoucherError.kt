/*
 * External voucher model error in which callers supply a VoucherErrorCode subcategory and the
 * category comes from SdkIdentifier.externalVoucherSource(); message and cause are optional and
 * default to null.
 */
package com.teldevo.sdk.model.facade.externalvoucher

import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier
import app.session.VoucherErrorCode
import app.session.externalVoucherSource

public class ExternalVoucherError(
    subcategory: VoucherErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.externalVoucherSource(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
