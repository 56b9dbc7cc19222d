/*
 * Declares the error category with value "map" and its two subcategories, map and marker, each
 * exposed through a property delegated to its own HtgErrorSubCategoryDelegate.
 */
package com.teldevo.feature.map

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object MapErrorCategory : ErrorCategory {
    override val value: String = "map"

    private val mapDelegate = HtgErrorSubCategoryDelegate()
    val map: HtgErrorSubCategory by mapDelegate

    private val markerDelegate = HtgErrorSubCategoryDelegate()
    val marker: HtgErrorSubCategory by markerDelegate
}
