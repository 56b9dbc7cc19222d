/*
 * Unchecked base exception that pairs an SdkIdentifier category with a NamedIdentifier subcategory
 * and passes message and cause straight to RuntimeException.
 */
package com.teldevo.sdk.error

import app.sdk.NamedIdentifier
import app.sdk.SdkIdentifier

public abstract class SdkError(
    val category: SdkIdentifier,
    val subcategory: NamedIdentifier,
    message: String?,
    cause: Throwable?,
) : RuntimeException(message, cause)
