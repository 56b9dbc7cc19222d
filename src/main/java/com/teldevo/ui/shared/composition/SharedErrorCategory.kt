/*
 * Error category with value "ui_shared" that exposes a webView subcategory supplied through a
 * delegate.
 */
package com.teldevo.ui.shared.composition

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object SharedErrorCategory : ErrorCategory {
    override val value = "ui_shared"

    private val webViewDelegate = HtgErrorSubCategoryDelegate()
    val webView: HtgErrorSubCategory by webViewDelegate
}
