/*
 * Error category named support_chat, with chat and sdk subcategories, each supplied by
 * HtgErrorSubCategoryDelegate.
 */
package com.teldevo.feature.supportchat

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategoryDelegate

object SupportChatErrorCategory : ErrorCategory {
    override val value: String = "support_chat"

    val chat by HtgErrorSubCategoryDelegate()
    val sdk by HtgErrorSubCategoryDelegate()
}
