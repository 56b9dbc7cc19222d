/*
 * Builds a ModelError whose category always comes from SdkIdentifier.createPlatform(), with the
 * given ErrorCode as subcategory; message and cause default to null.
 */
package com.teldevo.sdk.model.platform

import com.teldevo.sdk.model.error.ModelError
import app.data2.ErrorCode
import app.data2.createPlatform
import app.sdk.SdkIdentifier

class PlatformError(
    subcategory: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.createPlatform(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
