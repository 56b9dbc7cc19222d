package com.teldevo.sdk.model.session

import com.teldevo.sdk.model.error.ModelError
import errordetails.ErrorDetails
import app.sdk.SdkIdentifier
import responses.ModelErrorType
import sessionerror.sessionKey

/**
 * Unlike the other model errors, this one also carries errorCode and details, and has no default
 * arguments.
 */
class SessionError(
    subcategory: ModelErrorType,
    val errorCode: Int?,
    val details: ErrorDetails?,
    message: String?,
    cause: Throwable?
) : ModelError(sessionKey(SdkIdentifier), subcategory, message, cause)
