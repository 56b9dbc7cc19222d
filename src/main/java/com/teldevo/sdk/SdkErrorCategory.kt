/*
 * Defines the "sdk" ErrorCategory singleton, whose paragraph subcategory is supplied by a property
 * delegate instead of being stored directly.
 */
package com.teldevo.sdk

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategoryDelegate
import app.errors2.HtgErrorSubCategory

internal object SdkErrorCategory : ErrorCategory {
    override val value: String = "sdk"

    val paragraph: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
}
