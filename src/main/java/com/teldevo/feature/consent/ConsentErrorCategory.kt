/*
 * Defines the "consent" error category with four subcategories, each supplied by
 * HtgErrorSubCategoryDelegate; ConsentLandingViewModel logs under landing.
 */
package com.teldevo.feature.consent

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object ConsentErrorCategory : ErrorCategory {
    override val value: String = "consent"
    val landing: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
    val preferences: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
    val sdk: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
    val tracking: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
}
