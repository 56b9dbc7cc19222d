package com.teldevo.sfchat

import com.teldevo.shared.common.errors.HtgErrorCategory
import com.teldevo.shared.common.errors.HtgErrorSubCategory
import com.teldevo.shared.common.errors.HtgErrorSubCategoryDelegate

/**
 * Chat error category, with its sub-categories declared as delegated properties.
 */
object ChatErrorCategory : HtgErrorCategory {

    val configuration: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    override val value: String = "chat"
}
