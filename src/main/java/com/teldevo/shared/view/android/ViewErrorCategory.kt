/*
 * Error category "shared_view" with an input subcategory provided by HtgErrorSubCategoryDelegate.
 */
package com.teldevo.shared.view.android

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategoryDelegate

object ViewErrorCategory : ErrorCategory {
    override val value: String = "shared_view"
    val input by HtgErrorSubCategoryDelegate()
}
