/*
 * Checkout model error in which the caller picks a CheckoutSource subcategory and the category
 * always comes from SdkIdentifier.checkoutSource(); the optional details descriptor is its only
 * field beyond message and cause.
 */
package com.teldevo.sdk.model.checkout

import app.checkout4.CheckoutErrorDescriptor
import app.checkout4.CheckoutSource
import app.checkout4.checkoutSource
import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier

public class CheckoutError(
    subcategory: CheckoutSource,
    message: String? = null,
    cause: Throwable? = null,
    public val details: CheckoutErrorDescriptor? = null,
) : ModelError(
    category = SdkIdentifier.checkoutSource(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
