/*
 * Names the error category "feature_shared" and exposes three subcategories, each obtained through
 * HtgErrorSubCategoryDelegate as a delegated property.
 */
package com.teldevo.feature.shared

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategoryDelegate

internal object FeatureSharedErrorCategory : ErrorCategory {
    override val value: String = "feature_shared"

    val invalidData by HtgErrorSubCategoryDelegate()

    val invalidState by HtgErrorSubCategoryDelegate()

    val invalidIcon by HtgErrorSubCategoryDelegate()
}
