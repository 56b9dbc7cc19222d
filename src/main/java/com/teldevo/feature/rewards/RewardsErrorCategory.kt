/*
 * Defines the "rewards" error category with seven named subcategories, each obtained through a
 * separate HtgErrorSubCategoryDelegate instance.
 */
package com.teldevo.feature.rewards

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object RewardsErrorCategory : ErrorCategory {

    override val value: String = "rewards"

    /**
     * Each property creates its own delegate. The subcategory it yields is decided by that
     * delegate, not by code in this object.
     */
    val vouchers: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
    val redeemVoucher: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
    val success: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
    val inviteFriends: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
    val inviteFriendsQr: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
    val faq: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
    val sdk: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
}
