/*
 * Defines the "checkout" error category as a singleton and exposes seven sub-category properties,
 * each read through its own HtgErrorSubCategoryDelegate instance held in a private field.
 */
package com.teldevo.feature.checkout

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategoryDelegate

object CheckoutErrorCategory : ErrorCategory {

    /**
     * Identifier string for the whole category, fixed for the object's lifetime.
     */
    override val value: String = "checkout"

    /**
     * Every sub-category has a separate delegate instance, so adding one means adding both a
     * private delegate field and a public property delegated to it.
     */
    private val checkoutDelegate = HtgErrorSubCategoryDelegate()
    val checkout by checkoutDelegate

    private val checkoutTransactionDelegate = HtgErrorSubCategoryDelegate()
    val checkoutTransaction by checkoutTransactionDelegate

    private val paymentDelegate = HtgErrorSubCategoryDelegate()
    val payment by paymentDelegate

    private val paymentErrorSheetDelegate = HtgErrorSubCategoryDelegate()
    val paymentErrorSheet by paymentErrorSheetDelegate

    private val paymentMethodsDelegate = HtgErrorSubCategoryDelegate()
    val paymentMethods by paymentMethodsDelegate

    private val personalDetailsDelegate = HtgErrorSubCategoryDelegate()
    val personalDetails by personalDetailsDelegate

    private val sdkDelegate = HtgErrorSubCategoryDelegate()
    val sdk by sdkDelegate
}
