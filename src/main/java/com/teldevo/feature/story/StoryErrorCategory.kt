package com.teldevo.feature.story

import app.errors2.ErrorCategory
import errors.ErrorSubCategory
import errors.ErrorSubCategoryDelegate

/**
 * Error category "story". Each subcategory property is backed by its own ErrorSubCategoryDelegate
 * instance.
 */
object StoryErrorCategory : ErrorCategory {
    override val value: String = "story"

    private val apiDelegate: ErrorSubCategoryDelegate = ErrorSubCategoryDelegate()
    val api: ErrorSubCategory by apiDelegate

    private val storyContentDelegate: ErrorSubCategoryDelegate = ErrorSubCategoryDelegate()
    val storyContent: ErrorSubCategory by storyContentDelegate

    private val impressionDelegate: ErrorSubCategoryDelegate = ErrorSubCategoryDelegate()
    val impression: ErrorSubCategory by impressionDelegate

    private val processingDelegate: ErrorSubCategoryDelegate = ErrorSubCategoryDelegate()
    val processing: ErrorSubCategory by processingDelegate
}
