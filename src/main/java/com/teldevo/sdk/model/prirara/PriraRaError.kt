/*
 * Model error that takes an ErrorCode subcategory; its category is computed by
 * SdkIdentifier.toErrorCode() each time one is built, and message and cause are optional.
 */
package com.teldevo.sdk.model.prirara

import com.teldevo.sdk.model.error.ModelError
import app.errors3.ErrorCode
import app.errors3.toErrorCode
import app.sdk.SdkIdentifier

public class PriraRaError(
    subcategory: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.toErrorCode(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
