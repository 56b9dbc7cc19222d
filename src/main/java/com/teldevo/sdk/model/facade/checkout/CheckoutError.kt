/*
 * Checkout model error that takes a CheckoutContext subcategory; its category is the
 * SdkIdentifier.checkoutIdentifier property, read when the error is built, and message and cause
 * are optional.
 */
package com.teldevo.sdk.model.facade.checkout

import app.checkout.CheckoutContext
import app.checkout.checkoutIdentifier
import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier

public class CheckoutError(
    subcategory: CheckoutContext,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.checkoutIdentifier,
    subcategory = subcategory,
    message = message,
    cause = cause,
)
