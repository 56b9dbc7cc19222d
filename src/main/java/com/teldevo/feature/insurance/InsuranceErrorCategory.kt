/*
 * Declares the "insurance" error category with four sub-categories, each supplied by its own
 * HtgErrorSubCategoryDelegate.
 */
package com.teldevo.feature.insurance

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategoryDelegate

object InsuranceErrorCategory : ErrorCategory {

    override val value: String = "insurance"

    val checkout by HtgErrorSubCategoryDelegate()

    val success by HtgErrorSubCategoryDelegate()

    val paymentMethod by HtgErrorSubCategoryDelegate()

    val payment by HtgErrorSubCategoryDelegate()

}
