/*
 * Defines the csat error category; its two subcategories come from HtgErrorSubCategoryDelegate,
 * and only csatSheet is public.
 */
package com.teldevo.feature.csat

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object CsatError : ErrorCategory {

    override val value: String = "csat"

    private val csatCard: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val csatSheet: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
}
