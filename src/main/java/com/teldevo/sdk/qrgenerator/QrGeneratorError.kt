package com.teldevo.sdk.qrgenerator

import com.teldevo.sdk.error.SdkError
import app.qrgenerator.QrGeneratorErrorCode
import app.qrgenerator.QrGeneratorLoggerFactory
import app.sdk.SdkIdentifier

/**
 * The category is built by QrGeneratorLoggerFactory.createLogger on every construction; message
 * and cause are optional.
 */
class QrGeneratorError(
    subCategory: QrGeneratorErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : SdkError(QrGeneratorLoggerFactory.createLogger(SdkIdentifier), subCategory, message, cause)
