/*
 * Error category reported as order_thank_you, with two subcategories, lorroRix and sdk, each
 * created by a delegate.
 */
package com.teldevo.feature.lorrorix

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategoryDelegate

object LorroRixErrorCategory : ErrorCategory {
    private const val ORDER_THANK_YOU = "order_thank_you"

    val lorroRix by HtgErrorSubCategoryDelegate()
    val sdk by HtgErrorSubCategoryDelegate()

    override val value = ORDER_THANK_YOU
}
