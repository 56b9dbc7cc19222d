package com.teldevo.sdk.performance

import com.teldevo.sdk.error.SdkError
import app.performance.EventNotValidKey
import performanceerror.performanceCategory
import app.sdk.SdkIdentifier

/**
 * Extends SdkError rather than ModelError; message and cause must be passed explicitly.
 */
class PerformanceError(
    subCategory: EventNotValidKey,
    message: String?,
    cause: Throwable?,
) : SdkError(performanceCategory(SdkIdentifier), subCategory, message, cause)
