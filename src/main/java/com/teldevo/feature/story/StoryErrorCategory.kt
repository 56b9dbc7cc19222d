/*
 * Declares the "story" error category and its four subcategories; the adapter factory in this
 * package logs its deserialization errors under processing.
 */
package com.teldevo.feature.story

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

/**
 * Error category "story". Each subcategory property is backed by its own HtgErrorSubCategoryDelegate
 * instance.
 */
object StoryErrorCategory : ErrorCategory {
    override val value: String = "story"

    private val apiDelegate: HtgErrorSubCategoryDelegate = HtgErrorSubCategoryDelegate()
    val api: HtgErrorSubCategory by apiDelegate

    private val storyContentDelegate: HtgErrorSubCategoryDelegate = HtgErrorSubCategoryDelegate()
    val storyContent: HtgErrorSubCategory by storyContentDelegate

    private val impressionDelegate: HtgErrorSubCategoryDelegate = HtgErrorSubCategoryDelegate()
    val impression: HtgErrorSubCategory by impressionDelegate

    private val processingDelegate: HtgErrorSubCategoryDelegate = HtgErrorSubCategoryDelegate()
    val processing: HtgErrorSubCategory by processingDelegate
}
