/*
 * Declares a single shared error category identified by "chat", exposing one subcategory obtained
 * through a property delegate.
 */
package com.teldevo.sfchat

import app.errors2.ErrorCategory as HtgErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object ChatErrorCategory : HtgErrorCategory {

    val configuration: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    override val value: String = "chat"
}
