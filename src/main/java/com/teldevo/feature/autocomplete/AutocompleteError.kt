/*
 * Defines the "autocomplete" error category; the location subcategory tags failures of the
 * fragment's nearby-location fetch.
 */
package com.teldevo.feature.autocomplete

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object AutocompleteError : ErrorCategory {
    override val value: String = "autocomplete"

    val autocomplete: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val location: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
}
