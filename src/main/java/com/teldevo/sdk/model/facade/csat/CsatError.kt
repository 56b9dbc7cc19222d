/*
 * Module-internal model error whose subcategory is a CsatErrorCode and whose category comes from
 * SdkIdentifier.createCsatEvent(); message and cause are optional.
 */
package com.teldevo.sdk.model.facade.csat

import com.teldevo.sdk.model.error.ModelError
import csat.CsatErrorCode
import csat.createCsatEvent
import app.sdk.SdkIdentifier

internal class CsatError(
    subcategory: CsatErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.createCsatEvent(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
