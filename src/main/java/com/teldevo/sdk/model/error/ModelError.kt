package com.teldevo.sdk.model.error

import com.teldevo.sdk.error.SdkError
import app.sdk.NamedIdentifier
import app.sdk.SdkIdentifier

/**
 * Base class for all model errors.
 */
public abstract class ModelError(
    category: SdkIdentifier,
    subcategory: NamedIdentifier,
    message: String?,
    cause: Throwable?,
) : SdkError(
    category = category,
    subcategory = subcategory,
    message = message,
    cause = cause,
)
