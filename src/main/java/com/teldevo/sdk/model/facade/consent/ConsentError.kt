/*
 * Module-internal consent model error that places a StorageError subcategory under the category
 * returned by SdkIdentifier.conversation(), with optional message and cause.
 */
package com.teldevo.sdk.model.facade.consent

import com.teldevo.sdk.model.error.ModelError
import consent.StorageError
import consent.conversation
import app.sdk.SdkIdentifier

internal class ConsentError(
    subcategory: StorageError,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.conversation(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
