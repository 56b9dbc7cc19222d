/*
 * Defines the "conversation" error category with three subcategories, each supplied by
 * HtgErrorSubCategoryDelegate.
 */
package com.teldevo.feature.conversation

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategoryDelegate

object ConversationErrorCategory : ErrorCategory {
    override val value = "conversation"
    val conversation by HtgErrorSubCategoryDelegate()
    val feedback by HtgErrorSubCategoryDelegate()
    val sdk by HtgErrorSubCategoryDelegate()
}
