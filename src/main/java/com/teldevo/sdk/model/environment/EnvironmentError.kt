/*
 * Environment model error in which callers choose an EnvironmentErrorCode subcategory, the
 * category always comes from SdkIdentifier.environmentKey(), and message and cause default to
 * null.
 */
package com.teldevo.sdk.model.environment

import com.teldevo.sdk.model.error.ModelError
import app.environment2.EnvironmentErrorCode
import app.environment2.environmentKey
import app.sdk.SdkIdentifier

public class EnvironmentError(
    subcategory: EnvironmentErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.environmentKey(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
