package com.teldevo.sdk.qrgenerator

import com.teldevo.sdk.error.SdkError
import app.qrgenerator.QrGeneratorErrorCode
import app.qrgenerator.qrGenerator
import app.sdk.SdkIdentifier

/**
 * The category is built by qrGenerator on every construction; message
 * and cause are optional.
 */
class QrGeneratorError(
    subCategory: QrGeneratorErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : SdkError(SdkIdentifier.qrGenerator(), subCategory, message, cause)
