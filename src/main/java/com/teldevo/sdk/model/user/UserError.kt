/*
 * User-module ModelError whose category comes from calling SdkIdentifier.userCode() on every
 * construction; message and cause default to null.
 */
package com.teldevo.sdk.model.user

import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier
import app.booking.error.BookingErrorCode
import app.booking.error.userCode

class UserError(
    subcategory: BookingErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(SdkIdentifier.userCode(), subcategory, message, cause)
