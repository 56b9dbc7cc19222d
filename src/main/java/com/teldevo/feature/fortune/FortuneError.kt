/*
 * Defines an error category keyed "fortune" with a single sub-category property obtained through a
 * delegate.
 */
package com.teldevo.feature.fortune

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object FortuneError : ErrorCategory {

    override val value: String = "fortune"

    val fortune: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
}
