/*
 * Performance-module error built on SdkError rather than ModelError; message and cause must be
 * passed explicitly, though either may be null.
 */
package com.teldevo.sdk.performance

import com.teldevo.sdk.error.SdkError
import app.performance.EventNotValidKey
import app.performance.performanceCategory
import app.sdk.SdkIdentifier

class PerformanceError(
    subCategory: EventNotValidKey,
    message: String?,
    cause: Throwable?,
) : SdkError(SdkIdentifier.performanceCategory, subCategory, message, cause)
