/*
 * Defines the shared_common error category and nine named subcategories of it, each property
 * delegated to its own HtgErrorSubCategoryDelegate.
 */
package com.teldevo.shared.common.errors

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategoryDelegate

object CommonErrorCategory : ErrorCategory {

    /**
     * HtgError prints this value uppercased, as SHARED_COMMON, when a subcategory belongs to this
     * category.
     */
    override val value: String = "shared_common"

    val model by HtgErrorSubCategoryDelegate()
    val permissions by HtgErrorSubCategoryDelegate()
    val search by HtgErrorSubCategoryDelegate()
    val tracking by HtgErrorSubCategoryDelegate()
    val utils by HtgErrorSubCategoryDelegate()
    val apiCommunication by HtgErrorSubCategoryDelegate()
    val apiInvalidResponse by HtgErrorSubCategoryDelegate()
    val apiDataProcessing by HtgErrorSubCategoryDelegate()
    val location by HtgErrorSubCategoryDelegate()
}
