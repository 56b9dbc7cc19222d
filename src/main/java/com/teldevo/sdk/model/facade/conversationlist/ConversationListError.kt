package com.teldevo.sdk.model.facade.conversationlist

import app.chat.domain.ConversationError2
import app.chat.domain.conversationList
import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier

/**
 * Error for class representing error in the conversation list domain.
 */
internal class ConversationListError(
    subcategory: ConversationError2,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.conversationList,
    subcategory = subcategory,
    message = message,
    cause = cause,
)
