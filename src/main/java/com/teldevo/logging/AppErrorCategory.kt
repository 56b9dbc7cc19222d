/*
 * Groups the app's error subcategories under a single error category whose value is "app". Each
 * subcategory is a read-only property delegated to its own HtgErrorSubCategoryDelegate instance.
 * Kotlin creates that instance once, when the object is initialized, and every read of the
 * property goes through the delegate's getValue. Because the object is a singleton, all callers
 * share the same delegate instances.
 */
package com.teldevo.logging

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate

object AppErrorCategory : ErrorCategory {

    /**
     * This overrides ErrorCategory.value, and it is the only place in this object where the "app"
     * string is set for the category.
     */
    override val value = "app"

    /**
     * This is the only subcategory here whose delegate gets an explicit argument, true. All the
     * other delegates rely on the constructor's default arguments.
     */
    val missingIcon: HtgErrorSubCategory by HtgErrorSubCategoryDelegate(true)

    /**
     * To add a subcategory, declare another property delegated in the same way. Each property gets
     * its own delegate instance, so no two subcategories share one.
     */
    val unspecified: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val browser: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val feedback: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val wishlist: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val offers: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val locations: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val search: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val price: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val deeplink: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val sdk: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val promotions: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val orders: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val map: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val details: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val tracker: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val frontDoor: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val gallery: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val navigation: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val login: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val webservices: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val utils: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val filters: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val calendar: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val customerSupport: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val guests: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val profile: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val core: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val cancellation: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val comparison: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val onsiteInquiry: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    val policies: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()

    /**
     * A property with the same name, reviews, also exists in ReviewsErrorCategory. The two live in
     * different objects whose category values differ, "app" here and "reviews" there.
     */
    val reviews: HtgErrorSubCategory by HtgErrorSubCategoryDelegate()
}
