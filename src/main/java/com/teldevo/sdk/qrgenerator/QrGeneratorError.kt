package com.teldevo.sdk.qrgenerator

import com.teldevo.sdk.error.SdkError
import app.qrgenerator.QrGeneratorErrorCode
import app.qrgenerator.createLogger
import app.sdk.SdkIdentifier

/**
 * The category is built by createLogger on every construction; message
 * and cause are optional.
 */
class QrGeneratorError(
    subCategory: QrGeneratorErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : SdkError(SdkIdentifier.createLogger(), subCategory, message, cause)
