/*
 * A model-layer exception for conversation failures that always uses the conversation category for
 * MODEL, with the caller's chosen subcategory.
 */
package com.teldevo.model.facade.conversation

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

import conversationerrors.ConversationCategories
import conversationerrors.ConversationSubcategory

class ConversationError(
    subcategory: ConversationSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(
    ConversationCategories.category(ErrorCategory.MODEL),
    subcategory,
    message,
    cause
)
