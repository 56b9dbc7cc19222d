/*
 * Session-module ModelError that also carries an optional numeric errorCode and JSON details;
 * message and cause have no defaults, so every caller must pass them.
 */
package com.teldevo.sdk.model.session

import com.teldevo.sdk.model.error.ModelError
import kotlinx.serialization.json.JsonElement as ErrorDetails
import app.sdk.SdkIdentifier
import responses.ModelErrorType
import responses.sessionKey

class SessionError(
    subcategory: ModelErrorType,
    val errorCode: Int?,
    val details: ErrorDetails?,
    message: String?,
    cause: Throwable?
) : ModelError(SdkIdentifier.sessionKey, subcategory, message, cause)
