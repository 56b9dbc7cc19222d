/*
 * Builds a ModelError whose category is always taken from
 * SdkIdentifier.newSupportConversationDomain(). The caller supplies the
 * SupportConversationErrorCode as subcategory, plus an optional message and cause.
 */
package com.teldevo.sdk.model.facade.supportconversation

import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier
import app.support.util.SupportConversationErrorCode
import app.support.util.newSupportConversationDomain

class SupportConversationError(
    subcategory: SupportConversationErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.newSupportConversationDomain(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
