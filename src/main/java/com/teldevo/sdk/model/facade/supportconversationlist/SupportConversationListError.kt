/*
 * Creates a ModelError whose category comes from SdkIdentifier.create() and whose subcategory is
 * the RepoError passed in; message and cause are optional and default to null.
 */
package com.teldevo.sdk.model.facade.supportconversationlist

import com.teldevo.sdk.model.error.ModelError
import app.support.conversation.RepoError
import app.support.conversation.create
import app.sdk.SdkIdentifier

class SupportConversationListError(
    subcategory: RepoError,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.create(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
