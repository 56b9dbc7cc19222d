/*
 * A model-layer exception for conversation list failures that always uses the conversation list
 * category for MODEL, with the given subcategory.
 */
package com.teldevo.model.facade.conversationlist

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

import conversationlisterrors.ConversationListCategories
import conversationlisterrors.ConversationListSubcategory

class ConversationListError(
    subcategory: ConversationListSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(
    ConversationListCategories.category(ErrorCategory.MODEL),
    subcategory,
    message,
    cause
)
