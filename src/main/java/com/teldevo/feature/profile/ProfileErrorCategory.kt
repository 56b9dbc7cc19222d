/*
 * Declares the profile error category, identified by the string "profile", with ten sub-category
 * properties, each backed by its own HtgErrorSubCategoryDelegate instance.
 */
package com.teldevo.feature.profile

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategoryDelegate

object ProfileErrorCategory : ErrorCategory {
    override val value: String = "profile"

    val profile by HtgErrorSubCategoryDelegate()
    val legal by HtgErrorSubCategoryDelegate()
    val settings by HtgErrorSubCategoryDelegate()
    val market by HtgErrorSubCategoryDelegate()
    val language by HtgErrorSubCategoryDelegate()
    val currency by HtgErrorSubCategoryDelegate()
    val appearance by HtgErrorSubCategoryDelegate()
    val deletionSurvey by HtgErrorSubCategoryDelegate()
    val deletionConfirmation by HtgErrorSubCategoryDelegate()
    val deletionResult by HtgErrorSubCategoryDelegate()
}
