/*
 * Defines the "environment" error category, with sdk and invalidSettings subcategories, each
 * supplied by HtgErrorSubCategoryDelegate.
 */
package com.teldevo.environment

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object EnvironmentErrorCategory : ErrorCategory {
    override val value: String = "environment"

    val sdk: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val invalidSettings: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
}
