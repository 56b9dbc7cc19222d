/*
 * Conversation model error that pairs a ConversationErrorType subcategory with the
 * SdkIdentifier.conversationEntity category; message and cause default to null and pass through
 * ModelError to RuntimeException.
 */
package com.teldevo.sdk.model.facade.conversation

import com.teldevo.sdk.model.error.ModelError
import app.conversation.model.ConversationErrorType
import app.conversation.model.conversationEntity
import app.sdk.SdkIdentifier

public class ConversationError(
    subcategory: ConversationErrorType,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.conversationEntity,
    subcategory = subcategory,
    message = message,
    cause = cause,
)
