/*
 * Defines a separate error category with value "reviews", which holds one delegated subcategory
 * that is also named reviews.
 */
package com.teldevo.reviews

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object ReviewsErrorCategory : ErrorCategory {

    override val value = "reviews"

    val reviews: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
}
